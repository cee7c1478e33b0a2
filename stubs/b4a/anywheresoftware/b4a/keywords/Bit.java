/* Stand-in for the B4A runtime (written from its callers): bitwise keywords. */
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int Or(int n1, int n2) {
		return n1 | n2;
	}
}
