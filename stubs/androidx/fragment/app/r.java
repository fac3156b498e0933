// Stands in for the obfuscated androidx Fragment (r). The real lifecycle callbacks call the
// letter hooks subclasses override: u onCreate, v onCreateView, F onViewCreated, B onResume,
// A onPause, E onStop, x onDestroyView, w onDestroy. It extends DialogFragment so that the
// DialogFragment name n_2 can extend it; added to a container it acts as a plain Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class r extends DialogFragment {

    /** mCalled: subclasses set it where the original called super; the real callbacks do that. */
    public boolean U;

    public void u(Bundle savedInstanceState) {
    }

    public View v(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void F(View view, Bundle savedInstanceState) {
    }

    public void B() {
    }

    public void A() {
    }

    public void E() {
    }

    public void x() {
    }

    public void w() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        u(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return v(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        F(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        B();
    }

    @Override
    public void onPause() {
        A();
        super.onPause();
    }

    @Override
    public void onStop() {
        E();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        x();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        w();
        super.onDestroy();
    }

    /** getContext */
    public final Context j() {
        return getContext();
    }

    /** requireContext */
    public final Context K() {
        return requireContext();
    }

    /** getActivity */
    public final FragmentActivity h() {
        return getActivity();
    }

    /** requireActivity */
    public final FragmentActivity J() {
        return requireActivity();
    }

    /** startActivity */
    public final void P(Intent intent) {
        startActivity(intent);
    }
}
