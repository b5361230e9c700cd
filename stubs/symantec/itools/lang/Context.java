// Visual Café のランタイムクラス symantec.itools.lang.Context の代役(どのレジストリにもない):
// keiba が呼ぶメンバーだけ。渡されたアプレットを保持する。
package symantec.itools.lang;

import java.applet.Applet;

public class Context {

	static Applet applet;

	public static void setApplet(Applet a) {
		applet = a;
	}
}
