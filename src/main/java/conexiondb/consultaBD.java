package conexiondb;

import Util.mensajes;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Consultas a la base de datos PostgreSQL del programa. Todas las instancias comparten una
 * conexion, que se abre con la primera consulta; crear un consultaBD no conecta ni falla.
 * Cada consulta corre en un Statement propio, asi dos ResultSet pueden leerse a la vez.
 */
public class consultaBD {

    private static final String URL = "jdbc:postgresql://localhost:5432/ixnemex";
    private static final String USUARIO = "ixnemex";
    private static final String CLAVE = "ixnemex";
    private static Connection conexion;

    public consultaBD() {
    }

    private static synchronized Connection conectar() throws SQLException {
        if (conexion == null || conexion.isClosed()) {
            conexion = DriverManager.getConnection(URL, USUARIO, CLAVE);
        }
        return conexion;
    }

    //consulta armada por quien llama (los fragmentos sql se unen tal como llegan)
    private ResultSet consultar(String sql) throws SQLException {
        return conectar().createStatement().executeQuery(sql);
    }

    //consulta con los valores como parametros
    private ResultSet consultarConValores(String sql, Object... valores) throws SQLException {
        PreparedStatement ps = conectar().prepareStatement(sql);
        for (int i = 0; i < valores.length; i++) {
            ps.setObject(i + 1, valores[i]);
        }
        return ps.executeQuery();
    }

    /**
     * Ejecuta un insert, update o delete con los valores como parametros. Si falla muestra el
     * mensaje de datos no ingresados y devuelve false.
     */
    public boolean actualizar(String sql, Object... valores) {
        try {
            PreparedStatement ps = conectar().prepareStatement(sql);
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            ps.executeUpdate();
            ps.close();
            return true;
        } catch (SQLException ex) {
            ex.printStackTrace();
            new mensajes().datosNoIngresados();
            return false;
        }
    }

    public ResultSet sacarDatos(String tabla, String restricciones) throws SQLException {
        return consultar("select * from " + tabla + " " + restricciones);
    }

    public ResultSet sacarDatosCampos(String tabla, String campos, String restricciones) throws SQLException {
        return consultar("select " + campos + " from " + tabla + " " + restricciones);
    }

    /**
     * Valores distintos de un campo; null si la consulta falla.
     */
    public ResultSet sacarDatosDistinct(String tabla, String campo, String restriccion) {
        try {
            return consultar("select distinct " + campo + " from " + tabla + " " + restriccion);
        } catch (SQLException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Proteinas de proteinas_tmp halladas mas de una vez, con cuantas veces, de mayor a menor.
     */
    public ResultSet reporteProteinasNEncontradas() throws SQLException {
        return consultarConValores("select proteina, count(*) as cantidad from proteinas_tmp group by proteina"
                + " having count(*) > 1 order by cantidad desc, proteina");
    }

    /**
     * Motivos con que fue hallada una proteina de proteinas_tmp.
     */
    public ResultSet reporteMotivoSeleccionado(String proteina) throws SQLException {
        return consultarConValores("select motivo_rel, sector, id_prosite from proteinas_tmp where proteina = ?", proteina);
    }

    /**
     * Dice si el nombre de resguardo ya esta tomado. Un nombre null (dialogo cancelado) cuenta
     * como tomado, asi no se guarda nada.
     */
    public boolean autenticaResguardo(String nombre) {
        if (nombre == null) {
            return true;
        }
        try {
            return consultarConValores("select nombre from resguardos where nombre = ?", nombre).next();
        } catch (SQLException ex) {
            ex.printStackTrace();
            return true;
        }
    }

    public boolean ingresarIndexResguardo(String nombre, String tipo) {
        return actualizar("insert into resguardos (nombre, tipo) values (?, ?)", nombre, tipo);
    }

    /**
     * Nombre y tipo de los resguardos de un tipo; con tipo null, todos.
     */
    public ResultSet sacarResguardos(String tipo) throws SQLException {
        if (tipo == null) {
            return consultarConValores("select nombre, tipo from resguardos order by nombre");
        }
        return consultarConValores("select nombre, tipo from resguardos where tipo = ? order by nombre", tipo);
    }

    public ResultSet sacarMotivosGuardados(String resguardo) throws SQLException {
        return consultarConValores("select secuencia, sector, id_prosite, familia, motivo from motivos_save where resguardo = ?", resguardo);
    }

    public ResultSet sacarProteinasGuardadas(String resguardo) throws SQLException {
        return consultarConValores("select id_prosite, proteina, sector, motivo_rel from proteinas_save where resguardo = ?", resguardo);
    }

    /**
     * Interacciones del BioGRID local en que la proteina es el interactor A o el B.
     */
    public ResultSet sacarInteracciones(String codigo) throws SQLException {
        return consultarConValores("select interactor_a, interactor_b, sinonimo_a, sinonimo_b, metodo, autor, tipo"
                + " from biogrid where interactor_a = ? or interactor_b = ?", codigo, codigo);
    }
}
