/*
 * Builds a simulation applet: jbInit sizes it from the WIDTH and HEIGHT parameters, puts a
 * MiCanvas in the center and a control panel below it, then starts a Hilo. The panel holds five
 * numeric fields, three buttons and a scale choice. Empieza parses the fields and hands them, with
 * the scale index, to the canvas before messaging the Hilo. Pausa and Paso only send messages,
 * keeping the bPausa flag and the Pausa label in step.
 */
package fem27;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;

public class FemApplet27 extends Applet {

    Panel bevelPanel1 = new Panel();
    Panel bevelPanel2 = new Panel();
    Panel bevelPanel6 = new Panel();
    FlowLayout flowLayout1 = new FlowLayout();
    FlowLayout flowLayout4 = new FlowLayout();
    Label label1 = new Label();
    Panel bevelPanel3 = new Panel();
    Label label2 = new Label();
    FlowLayout flowLayout2 = new FlowLayout();
    Button btnEmpieza = new Button();
    Button btnPausa = new Button();
    Button btnPaso = new Button();
    Panel bevelPanel4 = new Panel();
    Panel bevelPanel5 = new Panel();
    Panel bevelPanel7 = new Panel();
    FlowLayout flowLayout3 = new FlowLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    TextField textCapacidad = new TextField();
    TextField textCampo = new TextField();
    Label label3 = new Label();
    TextField textResistencia = new TextField();
    Panel bevelPanel8 = new Panel();
    Panel bevelPanel9 = new Panel();
    Label label4 = new Label();
    TextField textCarga = new TextField();
    Panel bevelPanel10 = new Panel();
    Label label5 = new Label();
    TextField textVelocidad = new TextField();
    FlowLayout flowLayout5 = new FlowLayout();
    FlowLayout flowLayout6 = new FlowLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();

    /**
     * Both are created in jbInit with this applet, so they stay null until init has run.
     */
    MiCanvas canvas;
    Hilo hilo;
    /**
     * True while the Pausa button offers to pause; each press flips it together with the label,
     * and Paso forces it false so the next Pausa press resumes.
     */
    boolean bPausa = true;
    /**
     * Items are 1/10, 1 and 10 at indexes 0 to 2; Empieza passes on the index, not the label.
     */
    Choice chEscala = new Choice();

    public void init() {
        // Exceptions from jbInit are only printed, so a failure part way leaves the applet with
        // whatever was built before it.
        try  {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

    }

    public void jbInit() throws Exception {
        // Integer.parseInt throws NumberFormatException when a parameter is absent or not an
        // integer, which ends jbInit before the canvas or Hilo exists.
        Dimension tamano= new Dimension(Integer.parseInt(getParameter("WIDTH")),
                                        Integer.parseInt(getParameter("HEIGHT")));
        setSize(tamano);
        canvas=new MiCanvas(this);
        hilo=new Hilo(this);

        bevelPanel1.setBackground(Color.lightGray);
        bevelPanel2.setBackground(Color.gray);
        bevelPanel2.setLayout(flowLayout1);
        bevelPanel1.setLayout(borderLayout5);
        bevelPanel6.setLayout(flowLayout4);
        flowLayout1.setVgap(1);
        flowLayout4.setAlignment(FlowLayout.RIGHT);
        flowLayout4.setVgap(1);
        setLayout(borderLayout4);
        // One ValidaDouble instance listens for focus events on all five numeric fields.
        ValidaDouble valDouble=new ValidaDouble();
        textCapacidad.addFocusListener(valDouble);
        textCampo.addFocusListener(valDouble);
        textResistencia.addFocusListener(valDouble);
        textCarga.addFocusListener(valDouble);
        textVelocidad.addFocusListener(valDouble);
        chEscala.addItem("1/10");
        chEscala.addItem("1");
        chEscala.addItem("10");
        chEscala.select(1);

        // A single Accion, given this applet, is registered on all three buttons.
        Accion accion = new Accion(this);
        btnEmpieza.addActionListener(accion);
        btnPaso.addActionListener(accion);
        btnPausa.addActionListener(accion);

        btnEmpieza.setLabel("Empieza");
        btnPausa.setLabel("  Pausa  ");
        btnPaso.setLabel("Paso");
        textCapacidad.setText("1.0");
        textCapacidad.setColumns(4);
        bevelPanel8.setLayout(borderLayout3);
        bevelPanel9.setLayout(flowLayout5);
        label4.setText("Carga inicial (C)");
        textCarga.setText("0.02");
        textCarga.setColumns(3);
        bevelPanel10.setLayout(flowLayout6);
        label5.setText("V. inicial (m/s)");
        textVelocidad.setText("0.4");
        textVelocidad.setColumns(3);
        flowLayout5.setAlignment(FlowLayout.RIGHT);
        flowLayout5.setVgap(1);
        flowLayout6.setAlignment(FlowLayout.RIGHT);
        flowLayout6.setVgap(1);
        bevelPanel4.setLayout(borderLayout2);
        bevelPanel5.setLayout(borderLayout1);
        bevelPanel7.setLayout(flowLayout3);
        flowLayout3.setAlignment(FlowLayout.RIGHT);
        flowLayout3.setVgap(1);
        label1.setText("Capacidad (F)");
        bevelPanel3.setLayout(flowLayout2);
        label2.setText("Resistencia (ohm)");
        label3.setText("Campo magnético (T)");
        textResistencia.setText("10.0");
        textResistencia.setColumns(4);
        textCampo.setText("0.4");
        textCampo.setColumns(4);
        flowLayout2.setAlignment(FlowLayout.RIGHT);
        flowLayout2.setVgap(1);
        // The south panel is split into three columns: capacity and resistance on the west,
        // initial charge and speed in the center, and field plus the button row on the east.
        add(canvas, BorderLayout.CENTER);
        add(bevelPanel1, BorderLayout.SOUTH);
        bevelPanel1.add(bevelPanel4, BorderLayout.WEST);
        bevelPanel4.add(bevelPanel6, BorderLayout.CENTER);
        bevelPanel6.add(label1, null);
        bevelPanel6.add(textCapacidad, null);
        bevelPanel4.add(bevelPanel3, BorderLayout.SOUTH);
        bevelPanel3.add(label2, null);
        bevelPanel3.add(textResistencia, null);
        bevelPanel1.add(bevelPanel5, BorderLayout.EAST);
        bevelPanel5.add(bevelPanel2, BorderLayout.SOUTH);
        bevelPanel2.add(btnEmpieza, null);
        bevelPanel2.add(btnPausa, null);
        bevelPanel2.add(btnPaso, null);
        bevelPanel2.add(chEscala, null);
        bevelPanel5.add(bevelPanel7, BorderLayout.CENTER);
        bevelPanel7.add(label3, null);
        bevelPanel7.add(textCampo, null);
        bevelPanel1.add(bevelPanel8, BorderLayout.CENTER);
        bevelPanel8.add(bevelPanel9, BorderLayout.CENTER);
        bevelPanel9.add(label4, null);
        bevelPanel9.add(textCarga, null);
        bevelPanel8.add(bevelPanel10, BorderLayout.SOUTH);
        bevelPanel10.add(label5, null);
        bevelPanel10.add(textVelocidad, null);
        // Pausa and Paso stay disabled until Empieza has configured the canvas, so neither can
        // message the Hilo first.
        btnPausa.setEnabled(false);
        btnPaso.setEnabled(false);
        // The Hilo is started only after every component has been added and set up.
        hilo.start();
    }

    /**
     * Parses each field with Double.valueOf; unparseable text throws NumberFormatException out of
     * the handler after the buttons are enabled but before setNuevo, so the canvas keeps its
     * previous setup.
     */
    void btnEmpieza_actionPerformed(ActionEvent e) {
        btnPausa.setEnabled(true);
        btnPaso.setEnabled(true);
        btnPausa.setLabel("  Pausa  ");
        bPausa=true;
        double capacidad=Double.valueOf(textCapacidad.getText()).doubleValue();
        double campo=Double.valueOf(textCampo.getText()).doubleValue();
        double resistencia=Double.valueOf(textResistencia.getText()).doubleValue();
        double carga=Double.valueOf(textCarga.getText()).doubleValue();
        double velocidad=Double.valueOf(textVelocidad.getText()).doubleValue();
        int iEscala=chEscala.getSelectedIndex();

        // setNuevo takes field, resistance, capacity, charge, speed and scale index in that order,
        // which differs from the order the fields are read above.
        canvas.setNuevo(campo,resistencia,capacidad,carga,velocidad,iEscala);
        // Sends 2, the same message Pausa sends when resuming, matching bPausa being reset to
        // true.
        hilo.putMsg(2);
    }

    /**
     * When bPausa is true it sends 0 and relabels the button Continua; otherwise it restores the
     * Pausa label and sends 2.
     */
    void btnPausa_actionPerformed(ActionEvent e) {
        if (bPausa){
            hilo.putMsg(0);
            btnPausa.setLabel("Continua");
            bPausa=false;
        }  else {
            btnPausa.setLabel("  Pausa  ");
            hilo.putMsg(2);
            bPausa=true;
        }
    }

    /**
     * Sends 1 and puts the toggle into its Continua state, so the next Pausa press sends 2.
     */
    void btnPaso_actionPerformed(ActionEvent e) {
        hilo.putMsg(1);
        btnPausa.setLabel("Continua");
        bPausa=false;
    }


    public String getAppletInfo() {
	return "(C) Autor Ejemplo. Centro Docente Ficticio";
    }
}
