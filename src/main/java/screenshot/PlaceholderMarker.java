package screenshot;

/**
 * Declares no members and carries no behaviour of its own.
 */
public interface PlaceholderMarker {
}
