/* Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime): the app binds
 * through static adapters only, so the component has no members. */
package androidx.databinding;

public interface DataBindingComponent {
}
