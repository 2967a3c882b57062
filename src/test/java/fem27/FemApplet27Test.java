/*
 * Builds the applet with a proxy host and drives it through real AWT events. arranca supplies the
 * parameters and calls init; pulsa delivers a press through dispatchEvent so the registered
 * listener runs synchronously; tiempo reads the simulated time under the same canvas lock that
 * mover holds. The thread test relies on timed sleeps, so apart from the single step it checks
 * only whether time moved or stayed put, not exact step counts.
 */
package fem27;

import static org.junit.Assert.*;

import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Component;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Proxy;
import org.junit.Test;

public class FemApplet27Test {

    // El anfitrión da WIDTH y HEIGHT, como los param del JNLP
    static FemApplet27 arranca(){
        FemApplet27 applet=new FemApplet27();
        // The proxy answers getParameter with 600 for WIDTH and 420 for any other name, and null
        // for every other AppletStub method.
        applet.setStub((AppletStub)Proxy.newProxyInstance(AppletStub.class.getClassLoader(),
            new Class<?>[]{AppletStub.class}, (p, m, args) -> m.getName().equals("getParameter")
                ? (args[0].equals("WIDTH") ? "600" : "420") : null));
        applet.init();
        return applet;
    }

    static void pulsa(Button boton){
        boton.dispatchEvent(new ActionEvent(boton, ActionEvent.ACTION_PERFORMED, boton.getLabel()));
    }

    static double tiempo(FemApplet27 applet){
        synchronized(applet.canvas){
            return applet.canvas.t;
        }
    }

    @Test
    public void initMontaLaInterfazYArrancaElHilo(){
        FemApplet27 applet=arranca();
        assertSame(applet, applet.canvas.getParent());
        for(Component c : new Component[]{applet.textCapacidad, applet.textResistencia,
                applet.textCampo, applet.textCarga, applet.textVelocidad, applet.btnEmpieza,
                applet.btnPausa, applet.btnPaso, applet.chEscala})
            assertTrue(applet.isAncestorOf(c));
        assertFalse(applet.btnPausa.isEnabled());
        assertFalse(applet.btnPaso.isEnabled());
        assertTrue(applet.hilo.isAlive());
    }

    @Test
    public void losBotonesLleganASusMetodos(){
        FemApplet27 applet=arranca();
        pulsa(applet.btnEmpieza);
        assertTrue(applet.btnPausa.isEnabled());
        assertTrue(applet.btnPaso.isEnabled());
        pulsa(applet.btnPausa);
        assertEquals("Continua", applet.btnPausa.getLabel());
        pulsa(applet.btnPausa);
        assertEquals("  Pausa  ", applet.btnPausa.getLabel());
        pulsa(applet.btnPaso);
        assertEquals("Continua", applet.btnPausa.getLabel());
    }

    @Test
    public void unCampoQueNoEsNumeroRecuperaSuTexto(){
        TextField campo=arranca().textCapacidad;
        // Each case is {typed text, expected text}: letters and an empty string fail
        // Double.valueOf and revert to 1.0, while 2.5 is kept.
        String[][] casos={{"abc", "1.0"}, {"", "1.0"}, {"2.5", "2.5"}};
        for(String[] caso : casos){
            campo.setText("1.0");
            for(FocusListener l : campo.getFocusListeners())
                l.focusGained(new FocusEvent(campo, FocusEvent.FOCUS_GAINED));
            campo.setText(caso[0]);
            for(FocusListener l : campo.getFocusListeners())
                l.focusLost(new FocusEvent(campo, FocusEvent.FOCUS_LOST));
            assertEquals(caso[1], campo.getText());
        }
    }

    @Test
    public void elHiloSigueLosMensajesDeLosBotones() throws InterruptedException {
        FemApplet27 applet=arranca();
        pulsa(applet.btnEmpieza);
        Thread.sleep(300);
        assertTrue(tiempo(applet)>0);
        pulsa(applet.btnPausa);
        Thread.sleep(200);
        double parado=tiempo(applet);
        Thread.sleep(300);
        // Zero tolerance: while paused mover is not called, so t must not change at all.
        assertEquals(parado, tiempo(applet), 0);
        pulsa(applet.btnPaso);
        Thread.sleep(200);
        // One press of Paso advances exactly one DT; the 1e-9 tolerance covers rounding in the
        // repeated t += DT.
        assertEquals(parado+MiCanvas.DT, tiempo(applet), 1e-9);
        pulsa(applet.btnPausa);
        Thread.sleep(300);
        // Pressing Pausa while it reads Continua resumes running, so time goes past the single
        // step.
        assertTrue(tiempo(applet)>parado+MiCanvas.DT);
        pulsa(applet.btnPausa);
    }
}
