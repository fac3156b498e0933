// Stands in for DefaultTrackSelector.Parameters (s4.i_2), built from an s4.h_2; A, B viewport size,
// C whether the viewport may rotate. Parcelable through the real parameters' bundle.
package s4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Map;

public final class i_2 implements Parcelable {
    public final DefaultTrackSelector.Parameters parameters;
    public final int A;
    public final int B;
    public final boolean C;

    public i_2(h_2 builder) {
        this(build(builder));
    }

    private i_2(DefaultTrackSelector.Parameters parameters) {
        this.parameters = parameters;
        A = parameters.viewportWidth;
        B = parameters.viewportHeight;
        C = parameters.viewportOrientationMayChange;
    }

    private static DefaultTrackSelector.Parameters build(h_2 builder) {
        DefaultTrackSelector.Parameters.Builder real = builder.context == null
                ? new DefaultTrackSelector.Parameters.Builder()
                : new DefaultTrackSelector.Parameters.Builder(builder.context);
        for (int i = 0; i < builder.O.size(); i++) {
            real.setRendererDisabled(builder.O.keyAt(i), builder.O.valueAt(i));
        }
        for (int i = 0; i < builder.N.size(); i++) {
            for (Map.Entry<TrackGroupArray, DefaultTrackSelector.SelectionOverride> entry : builder.N.valueAt(i).entrySet()) {
                real.setSelectionOverride(builder.N.keyAt(i), entry.getKey(), entry.getValue());
            }
        }
        return real.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(parameters.toBundle());
    }

    public static final Creator<i_2> CREATOR = new Creator<i_2>() {
        @Override
        public i_2 createFromParcel(Parcel source) {
            return new i_2(DefaultTrackSelector.Parameters.CREATOR.fromBundle(source.readBundle(i_2.class.getClassLoader())));
        }

        @Override
        public i_2[] newArray(int size) {
            return new i_2[size];
        }
    };
}
