/*
 * Simulates a conducting rod that slides on rails through a uniform field and closes a series R
 * and C loop, using the closed-form solution instead of step-by-step integration. setNuevo stores
 * the inputs, derives the time constant and starting current, and spreads the moving charges
 * evenly round the loop. mover then advances time by DT, recomputes current, charge, speed and
 * position from their exponentials, and carries the charges along. paint draws everything
 * off-screen from the same fields, and all three lock the canvas so a frame never mixes two steps.
 */
package fem27;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Varilla sobre dos raíles en un campo B que sale de la pantalla, cerrados a la izquierda por R y C
 * en serie. Unidades SI; la física no depende de los píxeles.
 */
public class MiCanvas extends Canvas {
    static final double LONGITUD=1.0, MASA=0.1, X0=1.0, LARGO=4.0, DT=0.05;
    // Velocidad de las cargas (m/s) por amperio, a escala 1
    static final double V_POR_AMPERIO=40.0;
    static final double ESCALAS[]={0.1, 1.0, 10.0};
    static final int NUM_BOLAS=32;

    FemApplet27 applet;
    Image imagen;
    double campo, tau, i0, q0, v0, escala;
    double t, x=X0, v, q, i;
    Bola bolas[];

    public MiCanvas(FemApplet27 applet){
        this.applet=applet;
        setBackground(Color.white);
    }

    synchronized void setNuevo(double campo, double resistencia, double capacidad, double carga,
                               double velocidad, int iEscala){
        this.campo=campo;
        q0=carga;
        v0=velocidad;
        escala=ESCALAS[iEscala];
        // Combined time constant: the capacitor and the rod's inertia, coupled through B·L, share
        // one decay; with B = 0 it reduces to R·C.
        tau=resistencia*capacidad*MASA/(MASA+campo*campo*LONGITUD*LONGITUD*capacidad);
        // Starting current is the rod's motional emf B·L·v0 minus the capacitor voltage q0/C, over
        // R; e.g. B=1, L=1, v0=0.5, q0=0, R=1 gives 0.5 A.
        i0=(campo*LONGITUD*v0-q0/capacidad)/resistencia;
        t=0;
        x=X0;
        v=v0;
        q=q0;
        i=i0;
        Bola.setTramos(tramos());
        Bola.setVelocidad(V_POR_AMPERIO*i*escala);
        bolas=new Bola[NUM_BOLAS];
        for(int k=0;k<NUM_BOLAS;k++){
            // Charges start evenly spaced over the loop length at X0, 2·(X0+LONGITUD) = 4 m, so 32
            // charges sit 0.125 m apart.
            bolas[k]=new Bola(k*(2*X0+2*LONGITUD)/NUM_BOLAS, DT);
            bolas[k].posicionXY();
        }
        repaint();
    }

    // Fines de los lados del circuito: raíl superior, varilla, raíl inferior, lado izquierdo
    double[] tramos(){
        return new double[]{x, x+LONGITUD, 2*x+LONGITUD, 2*x+2*LONGITUD};
    }

    synchronized void mover(){
        // La varilla se queda en el extremo de los raíles que alcanza
        if(x<=0 || x>=LARGO) return;
        t+=DT;
        double e=Math.exp(-t/tau);
        // k is the total speed the rod loses as t grows; with B=1, L=1, i0=0.5 A and tau=0.05 s it
        // is 0.25 m/s, so v tends to 0.25.
        double k=campo*LONGITUD*i0*tau/MASA;
        i=i0*e;
        q=q0+i0*tau*(1-e);
        v=v0-k*(1-e);
        // Position integrates v, clamped to [0, LARGO] so the rod lands exactly on an end, which
        // the guard at the top then detects.
        double xNueva=Math.max(0, Math.min(LARGO, X0+v0*t-k*(t-tau*(1-e))));
        // Ratio of new to old loop length 2·(x+LONGITUD); scaling each s by it keeps every charge
        // at the same fraction of the loop as the rails lengthen or shorten.
        double factor=(xNueva+LONGITUD)/(x+LONGITUD);
        x=xNueva;
        Bola.setTramos(tramos());
        Bola.setVelocidad(V_POR_AMPERIO*i*escala);
        for(int n=0;n<NUM_BOLAS;n++){
            bolas[n].s*=factor;
            bolas[n].mover();
            bolas[n].posicionXY();
        }
        repaint();
    }

    /**
     * Skips the default background clear, since paint covers the whole off-screen image anyway.
     */
    public void update(Graphics g){
        paint(g);
    }

    public synchronized void paint(Graphics g){
        Dimension d=getSize();
        if(imagen==null || imagen.getWidth(this)!=d.width || imagen.getHeight(this)!=d.height)
            imagen=createImage(d.width, d.height);
        Graphics gi=imagen.getGraphics();
        gi.setColor(Color.white);
        gi.fillRect(0, 0, d.width, d.height);
        int margen=40;
        // Pixels per metre that fit both rail length and rod length inside the 40 px margin; e.g.
        // 600×300 gives min(130, 220) = 130.
        double esc=Math.min((d.width-2*margen)/LARGO, (d.height-2*margen)/LONGITUD);
        int x0=margen, y0=(int)((d.height-esc*LONGITUD)/2), alto=(int)(esc*LONGITUD);
        int largo=(int)(esc*LARGO);

        // Campo B saliente: una rejilla de puntos
        gi.setColor(Color.gray);
        // Dots every 0.25 m, leaving out the edges: 15 columns by 3 rows.
        for(double xc=0.25;xc<LARGO;xc+=0.25)
            for(double yc=0.25;yc<LONGITUD;yc+=0.25)
                gi.fillOval(x0+(int)(xc*esc)-2, y0+(int)(yc*esc)-2, 4, 4);
        gi.drawString("B", x0+largo+8, y0+alto/2);

        // Raíles y lado izquierdo con R y C
        gi.setColor(Color.black);
        gi.drawLine(x0, y0, x0+largo, y0);
        gi.drawLine(x0, y0+alto, x0+largo, y0+alto);
        gi.drawLine(x0, y0, x0, y0+alto);
        int yR=y0+alto/3, yC=y0+2*alto/3;
        // White boxes blank the left side under the R and C symbols before these are drawn.
        gi.setColor(Color.white);
        gi.fillRect(x0-6, yR-alto/8, 12, alto/4);
        gi.fillRect(x0-12, yC-4, 24, 8);
        gi.setColor(Color.black);
        gi.drawRect(x0-6, yR-alto/8, 12, alto/4);
        gi.drawLine(x0-12, yC-4, x0+12, yC-4);
        gi.drawLine(x0-12, yC+4, x0+12, yC+4);
        gi.drawString("R", x0-24, yR+5);
        gi.drawString("C", x0-28, yC+5);

        // Varilla
        gi.setColor(Color.blue);
        gi.fillRect(x0+(int)(x*esc)-3, y0-10, 6, alto+20);

        // Before the first setNuevo there are no charges, so only the circuit and rod appear.
        if(bolas!=null){
            gi.setColor(Color.red);
            for(int n=0;n<NUM_BOLAS;n++)
                gi.fillOval(x0+(int)(bolas[n].x*esc)-3, y0+(int)(bolas[n].y*esc)-3, 6, 6);
            gi.setColor(Color.black);
            gi.drawString(String.format("t = %.2f s    v = %.3f m/s    q = %.4f C    i = %.4f A",
                                        t, v, q, i), 10, 20);
        }
        g.drawImage(imagen, 0, 0, this);
        gi.dispose();
    }
}
