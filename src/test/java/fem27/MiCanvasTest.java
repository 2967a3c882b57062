/*
 * Checks the closed-form motion against physical relations, calling mover directly rather than
 * through the thread.
 */
package fem27;

import static org.junit.Assert.*;

import org.junit.Test;

public class MiCanvasTest {
    static final double B=0.4, R=10.0, C=1.0, Q0=0.02, V0=0.4;

    @Test
    public void seConservaMasPorVMasBPorLPorQ(){
        MiCanvas canvas=FemApplet27Test.arranca().canvas;
        canvas.setNuevo(B, R, C, Q0, V0, 1);
        // m·v + B·L·q stays constant because m·k equals B·L·i0·tau; here 0.1·0.4 + 0.4·1·0.02 =
        // 0.048.
        double inicial=MiCanvas.MASA*V0+B*MiCanvas.LONGITUD*Q0;
        for(int n=0;n<100;n++){
            canvas.mover();
            assertEquals(inicial, MiCanvas.MASA*canvas.v+B*MiCanvas.LONGITUD*canvas.q, 1e-12);
        }
    }

    @Test
    public void laCorrienteCaeConTauYElCondensadorIgualaLaFem(){
        MiCanvas canvas=FemApplet27Test.arranca().canvas;
        // tau = R*C*m/(m+B²L²C) = 0.05 s, un paso
        canvas.setNuevo(1.0, 1.0, 0.1, 0.0, 0.5, 1);
        double i0=canvas.i;
        canvas.mover();
        assertEquals(i0/Math.E, canvas.i, 1e-12);
        // After 101 steps t is 101·tau, the exponential is negligible, and q = 0.025 C gives q/C =
        // 0.25 V = B·L·v with v = 0.25 m/s; the x check confirms the rod never reached an end and
        // froze.
        for(int n=0;n<100;n++) canvas.mover();
        assertTrue(canvas.x<MiCanvas.LARGO);
        assertEquals(canvas.q/0.1, 1.0*MiCanvas.LONGITUD*canvas.v, 1e-9);
        assertTrue(canvas.v>0.2);
    }

    @Test
    public void laVarillaSeParaEnLosExtremos(){
        MiCanvas canvas=FemApplet27Test.arranca().canvas;
        // Each case is {v0, end reached}; within 1000 steps (50 s) 0.4 m/s reaches LARGO and −1
        // m/s reaches 0, after which a further mover leaves t, q and x unchanged.
        double[][] casos={{V0, MiCanvas.LARGO}, {-1.0, 0.0}};
        for(double[] caso : casos){
            canvas.setNuevo(B, R, C, Q0, caso[0], 1);
            for(int n=0;n<1000;n++) canvas.mover();
            assertEquals(caso[1], canvas.x, 0);
            double t=canvas.t, q=canvas.q;
            canvas.mover();
            assertEquals(t, canvas.t, 0);
            assertEquals(q, canvas.q, 0);
            assertEquals(caso[1], canvas.x, 0);
        }
    }

    @Test
    public void laEscalaMultiplicaLaVelocidadDeLasCargas(){
        MiCanvas canvas=FemApplet27Test.arranca().canvas;
        canvas.setNuevo(B, R, C, Q0, V0, 0);
        double lenta=Bola.vBola;
        canvas.setNuevo(B, R, C, Q0, V0, 2);
        // Scale indices 0 and 2 select 0.1 and 10, so the charge speed grows 100-fold; lenta is
        // positive since i0 = 0.014 A here.
        assertEquals(100*lenta, Bola.vBola, 1e-12);
        assertTrue(lenta>0);
    }
}
