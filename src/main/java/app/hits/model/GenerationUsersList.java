/*
 * Holds the GenerationUsers entries, kept by reference as passed to the constructor.
 */
package app.hits.model;

import java.util.ArrayList;

public class GenerationUsersList {

    public ArrayList<GenerationUsers> generations;

    public GenerationUsersList(ArrayList<GenerationUsers> generations) {
        this.generations = generations;
    }
}
