package app.player;

import java.util.List;

import tv.vivo.player.models.SeasonModel;

/**
 * Carries List<SeasonModel> as its superclass type argument and adds no members.
 */
class SeasonListTypeToken extends u8.a_2<List<SeasonModel>> {
}
