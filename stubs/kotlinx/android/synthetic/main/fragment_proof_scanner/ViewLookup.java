// Part of the stand-in for the kotlinx.android.synthetic accessors of fragment_proof_scanner (see
// FragmentProofScanner.kt). Looks a view up in the fragment's current view; null once the view is
// gone, as the synthetic accessors gave.
package kotlinx.android.synthetic.main.fragment_proof_scanner;

import android.view.View;

import androidx.fragment.app.Fragment;

final class ViewLookup {
    private ViewLookup() {
    }

    static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        return root == null ? null : root.<T>findViewById(id);
    }
}
