package android.databinding;

/**
 * Supplies instance binding adapters to the generated bindings. Every adapter of this app is
 * static, so the component declares no getters and is only passed through.
 */
public interface DataBindingComponent {
}
