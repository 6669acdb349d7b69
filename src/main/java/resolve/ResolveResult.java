package resolve;

import java.util.List;

/**
 * The apps that can open a link, with the site's preferred app apart.
 */
public final class ResolveResult {
    public final List items;
    public final Object preferred;

    public ResolveResult(List items, Object preferred) {
        this.items = items;
        this.preferred = preferred;
    }
}
