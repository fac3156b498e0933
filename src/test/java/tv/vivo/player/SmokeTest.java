package tv.vivo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import data.ContentRepository;
import support.AppEnv;
import tv.vivo.player.activities.HomeActivity;
import tv.vivo.player.models.MovieModel;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void portalPlaylistLoadsIntoTheStoreAndOpensHome() {
        Intent next = AppEnv.loadPlaylist(0);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ContentRepository.getRealm(null).O(MovieModel.class).d().size() > 0);
    }
}
