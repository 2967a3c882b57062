/*
 * Moves a point along a single rod of length lonVarilla: mover adds vBola*dt to s, and posicionXY
 * wraps s by one length and sets y=s, x=0.
 */
package fem27;


public class Bola1{
    
    static double lonVarilla;
    static double vBola;

    double s, x, y;
    static double dt;
    
    public Bola1(double s,double dt){
	this.s=s;
	this.dt=dt;
    }

    static void setLongitud(double lon){
	lonVarilla=lon;
    }

    static void setVelocidad(double vCarrito){
	vBola=vCarrito;
    }

    void mover(){
	s+= vBola*dt;
    }


    void posicionXY(){
    	if(vBola>0) {
	    if(s>lonVarilla)s=s-lonVarilla;
	}  else{
	    if (s<0.0)s=lonVarilla+s;
	}

	y=s;
	x=0.0;
    }
}
