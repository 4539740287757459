package androidx.databinding;

/**
 * The app's binding component: every binding adapter of the app is a static method
 * (app.sticker.ui.ImageBindingsKt), so it hands out no adapter instances.
 */
public interface DataBindingComponent {
}
