package task;

/**
 * Trabajo de fondo de las tareas: al crearse, construct() corre en un hilo propio.
 */
public abstract class SwingWorker {

    /**
     * Lo que se hace en el hilo.
     */
    public abstract Object construct();

    public SwingWorker() {
        new Thread(new Runnable() {
            public void run() {
                construct();
            }
        }).start();
    }
}
