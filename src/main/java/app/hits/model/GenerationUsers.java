/*
 * Groups the users of one generation by level, keeping each of the four level lists by reference
 * as passed.
 */
package app.hits.model;

import java.util.ArrayList;

public class GenerationUsers {
    public ArrayList<Level1User> level1Users;
    public ArrayList<Level2User> level2Users;
    public ArrayList<Level3User> level3Users;
    public ArrayList<Level4User> level4Users;

    /**
     * The generation name is accepted but not stored, so an instance cannot tell which generation
     * it is.
     */
    public GenerationUsers(String generationName, ArrayList<Level1User> level1Users, ArrayList<Level2User> level2Users, ArrayList<Level3User> level3Users, ArrayList<Level4User> level4Users) {
        this.level1Users = level1Users;
        this.level2Users = level2Users;
        this.level3Users = level3Users;
        this.level4Users = level4Users;
    }

}
