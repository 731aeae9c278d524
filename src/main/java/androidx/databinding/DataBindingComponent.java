package androidx.databinding;

/**
 * The app's binding component; no layout uses instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
