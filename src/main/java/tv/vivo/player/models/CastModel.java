/*
 * A Gson data holder for one credited person; unlike CastMovieModel, the profile image path is
 * returned exactly as sent, with no base added.
 */
package tv.vivo.player.models;

import java.io.Serializable;

/** A cast member from the movie database's credits. */
public class CastModel implements Serializable {
    private int id;
    private String name, profile_path;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getProfile_path() { return profile_path; }
}
