/*
 * Holds the fields of one protein found for a motif and writes them as a row of proteinas_tmp or
 * proteinas_save through its own consultaBD. The setters must be called first, because each insert
 * sends whatever the fields hold at that moment.
 */
package objetos_tablas;

import conexiondb.consultaBD;

/**
 * Una proteina hallada dado un motivo: se guarda en proteinas_tmp o en un resguardo.
 */
public class proteinas {

    private String proteina;
    private String sector;
    private String idprosite;
    private String motivo_rel;
    private String save;
    private consultaBD consulta = new consultaBD();

    public void setProteina(String proteina) {
        this.proteina = proteina;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public void setIdprosite(String idprosite) {
        this.idprosite = idprosite;
    }

    public void setMotivo_Rel(String motivo_rel) {
        this.motivo_rel = motivo_rel;
    }

    public void setSave(String save) {
        this.save = save;
    }

    //vacia la tabla proteinas_tmp
    public void limpiarProteinasTmp() {
        consulta.actualizar("delete from proteinas_tmp");
    }

    public void ingresarProteinasTmp() {
        // Arguments follow the column list, id_prosite first, not the order of the fields in the
        // class; swapping two would put values in the wrong columns.
        consulta.actualizar("insert into proteinas_tmp (id_prosite, proteina, sector, motivo_rel) values (?, ?, ?, ?)",
                idprosite, proteina, sector, motivo_rel);
    }

    public void ingresarProteinasSave() {
        // Same values as the temporary insert plus save in the resguardo column.
        consulta.actualizar("insert into proteinas_save (id_prosite, proteina, sector, motivo_rel, resguardo) values (?, ?, ?, ?, ?)",
                idprosite, proteina, sector, motivo_rel, save);
    }
}
