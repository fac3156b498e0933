// Stands in for DefaultTrackSelector.Parameters, built from a ParametersBuilder, with the viewport
// size and whether the viewport may rotate. Parcelable through the real parameters' bundle.
package exoplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Map;

public final class TrackSelectorParameters implements Parcelable {
    public final DefaultTrackSelector.Parameters parameters;
    public final int viewportWidth;
    public final int viewportHeight;
    public final boolean viewportOrientationMayChange;

    public TrackSelectorParameters(ParametersBuilder builder) {
        this(build(builder));
    }

    private TrackSelectorParameters(DefaultTrackSelector.Parameters parameters) {
        this.parameters = parameters;
        viewportWidth = parameters.viewportWidth;
        viewportHeight = parameters.viewportHeight;
        viewportOrientationMayChange = parameters.viewportOrientationMayChange;
    }

    /**
     * Only the disabled flags and the selection overrides are carried over, and every other
     * setting keeps the library builder's default. With a context, the viewport is the display
     * size; without one, it stays unbounded (Integer.MAX_VALUE, orientation may change).
     */
    private static DefaultTrackSelector.Parameters build(ParametersBuilder builder) {
        DefaultTrackSelector.Parameters.Builder real = builder.context == null
                ? new DefaultTrackSelector.Parameters.Builder()
                : new DefaultTrackSelector.Parameters.Builder(builder.context);
        for (int i = 0; i < builder.rendererDisabledFlags.size(); i++) {
            real.setRendererDisabled(builder.rendererDisabledFlags.keyAt(i), builder.rendererDisabledFlags.valueAt(i));
        }
        for (int i = 0; i < builder.selectionOverrides.size(); i++) {
            for (Map.Entry<TrackGroupArray, DefaultTrackSelector.SelectionOverride> entry : builder.selectionOverrides.valueAt(i).entrySet()) {
                real.setSelectionOverride(builder.selectionOverrides.keyAt(i), entry.getKey(), entry.getValue());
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

    public static final Creator<TrackSelectorParameters> CREATOR = new Creator<TrackSelectorParameters>() {
        @Override
        public TrackSelectorParameters createFromParcel(Parcel source) {
            return new TrackSelectorParameters(DefaultTrackSelector.Parameters.CREATOR.fromBundle(source.readBundle(TrackSelectorParameters.class.getClassLoader())));
        }

        @Override
        public TrackSelectorParameters[] newArray(int size) {
            return new TrackSelectorParameters[size];
        }
    };
}
