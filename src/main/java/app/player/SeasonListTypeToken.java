/*
 * Captures the generic type List of SeasonModel for Gson, which type erasure would otherwise lose.
 */
package app.player;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.vivo.player.models.SeasonModel;

class SeasonListTypeToken extends TypeToken<List<SeasonModel>> {
}
