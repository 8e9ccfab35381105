package Util;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Modelo de las tablas de respuesta. Cada fila es un Vector con un valor por cabecera; cuando la
 * ultima columna trae Boolean es la columna de chequeo, la unica celda editable, y se muestra
 * como casilla.
 */
public class MyTableModel extends AbstractTableModel {

    private String[] heads;
    private Vector rows;

    public MyTableModel(String[] heads, Vector rows) {
        this.heads = heads;
        this.rows = rows;
    }

    public int getColumnCount() {
        return heads.length;
    }

    public int getRowCount() {
        return rows.size();
    }

    public String getColumnName(int col) {
        return heads[col];
    }

    public Object getValueAt(int row, int col) {
        return ((Vector) rows.get(row)).get(col);
    }

    public Class getColumnClass(int col) {
        if (rows.size() > 0 && getValueAt(0, col) != null) {
            return getValueAt(0, col).getClass();
        }
        return Object.class;
    }

    public boolean isCellEditable(int row, int col) {
        return col == heads.length - 1 && getValueAt(row, col) instanceof Boolean;
    }

    public void setValueAt(Object value, int row, int col) {
        ((Vector) rows.get(row)).set(col, value);
        fireTableCellUpdated(row, col);
    }

    /**
     * Marca o desmarca la columna de chequeo de todas las filas.
     */
    public void setCheckeoTodas(boolean valor) {
        for (int i = 0; i < rows.size(); i++) {
            ((Vector) rows.get(i)).set(heads.length - 1, Boolean.valueOf(valor));
        }
        fireTableDataChanged();
    }

    /**
     * Valores de la columna col de las filas chequeadas.
     */
    public Vector getCualesChequeados(int col) {
        Vector chequeados = new Vector();
        for (int i = 0; i < rows.size(); i++) {
            if (Boolean.TRUE.equals(getValueAt(i, heads.length - 1))) {
                chequeados.add(getValueAt(i, col));
            }
        }
        return chequeados;
    }

    /**
     * Indice de la columna "Id Prosite"; -1 si no la hay.
     */
    public int columnaIdProsite() {
        for (int i = 0; i < heads.length; i++) {
            if (heads[i].equals("Id Prosite")) {
                return i;
            }
        }
        return -1;
    }
}
