// Stand-in for ExoPlayer's table decoders merged under one name: kind 0 AppInfoTableDecoder (DVB AIT),
// kind 1 EventMessageDecoder (emsg). The real decoders do the work.
package tables;

import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder;
import com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder;

public final class TableDecoder extends common.MetadataDecoder {
    public final int kind;

    public TableDecoder(int kind) {
        super(kind == 0 ? new AppInfoTableDecoder() : new EventMessageDecoder());
        this.kind = kind;
    }
}
