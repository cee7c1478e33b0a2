/* Stand-in for the B4A runtime (written from its callers): the base of a class module. */
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
