/*
 * Holds the fields of one found motif and writes them as a row of motivos_tmp or motivos_save
 * through its own consultaBD. The setters must run before an insert, since each insert sends the
 * current field values as positional parameters in column order.
 */
package objetos_tablas;

import conexiondb.consultaBD;

/**
 * Un motivo hallado en una secuencia: se guarda en la tabla temporal de motivos o en un resguardo.
 */
public class motivos {

    private String secuencia;
    private String sector;
    private String idprosite;
    private String familia;
    private String motivo;
    private String save;
    private consultaBD consulta = new consultaBD();

    public void setSecuencia(String secuencia) {
        this.secuencia = secuencia;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public void setIdprosite(String idprosite) {
        this.idprosite = idprosite;
    }

    public void setFamilia(String familia) {
        this.familia = familia;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public void setSave(String save) {
        this.save = save;
    }

    //vacia la tabla temporal de motivos
    public void limpiarMotivosTmp() {
        consulta.actualizar("delete from motivos_tmp");
    }

    /**
     * Binds the five fields in the order of the column list, so the argument order must match the
     * placeholders.
     */
    public void ingresarMotivosTmp() {
        consulta.actualizar("insert into motivos_tmp (secuencia, sector, id_prosite, familia, motivo) values (?, ?, ?, ?, ?)",
                secuencia, sector, idprosite, familia, motivo);
    }

    /**
     * Same row as the temporary insert plus the save field in the resguardo column, so a motif can
     * also be kept under a backup name.
     */
    public void ingresarMotivosSave() {
        consulta.actualizar("insert into motivos_save (secuencia, sector, id_prosite, familia, motivo, resguardo) values (?, ?, ?, ?, ?, ?)",
                secuencia, sector, idprosite, familia, motivo, save);
    }
}
