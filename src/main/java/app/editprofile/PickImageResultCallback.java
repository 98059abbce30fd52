/*
 * Receives the URI chosen in an image picker and passes it to the delegate's onImagePicked. A null
 * result, as from a cancelled pick, is dropped without calling it.
 */
package app.editprofile;

import android.net.Uri;
import androidx.activity.result.ActivityResultCallback;
import com.renralix.presentation.screen.edit_profile.PickImageDelegate;

public final class PickImageResultCallback implements ActivityResultCallback<Uri> {
    public final PickImageDelegate delegate;

    public PickImageResultCallback(PickImageDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onActivityResult(Uri obj) {
        PickImageDelegate delegate = this.delegate;
        Uri uri = (Uri) obj;
        if (uri != null) {
            delegate.onImagePicked.invoke(uri);
        }
    }
}
