package fem27;

import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// Al perder el foco, un campo que no es un número recupera el texto que tenía al ganarlo
class ValidaDouble extends FocusAdapter {
    String textoAnterior;

    public void focusGained(FocusEvent e){
        textoAnterior=((TextField)e.getSource()).getText();
    }

    public void focusLost(FocusEvent e){
        TextField campo=(TextField)e.getSource();
        try {
            Double.valueOf(campo.getText());
        } catch(NumberFormatException ex) {
            campo.setText(textoAnterior);
        }
    }
}
