// Stand-in for Visual Café's runtime class symantec.itools.lang.Context, which no registry serves:
// only the member keiba calls. It keeps the applet it is given.
package symantec.itools.lang;

import java.applet.Applet;

public class Context {

	static Applet applet;

	public static void setApplet(Applet a) {
		applet = a;
	}
}
