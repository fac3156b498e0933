package app.fragments;

/** What PlaylistActionFragment acts on: PlaylistUrlHolder, the picked playlist row. */
public interface PlaylistItemListener {
}
