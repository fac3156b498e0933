// Stand-in for ExoPlayer's OggSeeker as AppHelpers names it.
package seeking;

import extractor.ExtractorInput;
import extractor.SeekMap;

public interface Seeker {
    long read(ExtractorInput input);

    void startSeek(long targetGranule);

    SeekMap createSeekMap();
}
