package app.rules;

import java.util.ArrayList;
import java.util.List;

/**
 * A named rule set made of other groups, in the order they were added.
 */
public class Group {
    public final List<Group> groups = new ArrayList<>();

    /**
     * Appends without checks, so null and duplicate groups are kept.
     */
    public void add(Group group) {
        groups.add(group);
    }
}
