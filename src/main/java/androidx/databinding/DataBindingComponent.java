package androidx.databinding;

/**
 * Supplies the instances behind the app's non-static binding adapters.
 */
public interface DataBindingComponent {
  com.taltenor.vanilla.radioapp.binding.FragmentBindingAdapters getFragmentBindingAdapters();
}
