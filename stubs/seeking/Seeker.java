// Stand-in for ExoPlayer's OggSeeker as AppHelpers names it.
package seeking;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

public interface Seeker {
    /**
     * Unlike OggSeeker.read, this declares no IOException.
     */
    long read(ExtractorInput input);

    void startSeek(long targetGranule);

    SeekMap createSeekMap();
}
