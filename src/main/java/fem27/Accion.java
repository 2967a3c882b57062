package fem27;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Pasa la pulsación de cada botón a su método del applet
class Accion implements ActionListener {
    FemApplet27 applet;

    Accion(FemApplet27 applet){
        this.applet=applet;
    }

    public void actionPerformed(ActionEvent e){
        Object fuente=e.getSource();
        if(fuente==applet.btnEmpieza) applet.btnEmpieza_actionPerformed(e);
        else if(fuente==applet.btnPausa) applet.btnPausa_actionPerformed(e);
        else if(fuente==applet.btnPaso) applet.btnPaso_actionPerformed(e);
    }
}
