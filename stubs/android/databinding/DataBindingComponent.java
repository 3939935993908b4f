// Stand-in for the data-binding runtime's binding component: the hook through which generated
// bindings would reach binding adapters. The app binds no variables, so it carries nothing.
package android.databinding;

public interface DataBindingComponent {
}
