package fem27;

/**
 * Mensajes: 0 pausa, 1 un paso, 2 marcha. Espera sin mover nada hasta el primer mensaje.
 */
class Hilo extends Thread {
    FemApplet27 applet;
    int msg=0;

    Hilo(FemApplet27 applet){
        this.applet=applet;
    }

    synchronized void putMsg(int msg){
        this.msg=msg;
        notify();
    }

    public void run(){
        try {
            while(true){
                synchronized(this){
                    while(msg==0) wait();
                    if(msg==1) msg=0;
                }
                applet.canvas.mover();
                // Cada paso son 0.05 s de tiempo simulado
                sleep(50);
            }
        } catch(InterruptedException e) {
        }
    }
}
