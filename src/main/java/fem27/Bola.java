/*
 * Moves a point along a closed four-segment path; tramo, vBola and dt are static, so every Bola
 * shares them and each constructor call resets dt for all.
 */
package fem27;


public class Bola{
    
    static double tramo[]= new double[4];
    static double vBola;

    double s, x, y;
    static double dt;

    public Bola(double s, double dt){
	this.s=s;
	this.dt=dt;
    }

    static void setTramos(double arrayS[]){
	tramo=arrayS;
    }

    static void setVelocidad(double vCarrito){
	vBola=vCarrito;
    }

    void mover(){
	s+= vBola*dt;
    }
    
    
    // Ajusta s al recorrido cerrado y devuelve el índice del tramo en que está
    private int calculaTramo(){
	if(vBola>0) {
	    if(s>tramo[3])s=s-tramo[3];
	} else {
	    if (s<0.0)s=tramo[3]+s;
	}
	int i=0;
	for(i=0;i<4;i++) if (s<tramo[i]) break;
	return i;
    }

    void posicionXY(){
	int opcion=calculaTramo();
	switch(opcion){
	case 0: x=s; y=0; break;
	case 1: y=s-tramo[0]; x=tramo[0]; break;
	// With tramo 1,2,3,4 and s=2.5, the index is 2, so y=1 and x=1-0.5=0.5.
	case 2: y=tramo[1]-tramo[0]; x=tramo[0]-(s-tramo[1]); break;
	case 3: y=tramo[1]-tramo[0]-(s-tramo[2]); x=0; break;
	default:
	}                  
    }
}
