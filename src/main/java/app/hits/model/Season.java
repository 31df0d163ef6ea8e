package app.hits.model;

import java.util.List;

public class Season {
    /**
     * episodes is kept by reference and is null when null is passed.
     */
    public Season(Integer id, String name, List<Episode> episodes, String image, String trailer, String trailerType) {
        this.id = id;
        this.name = name;
        this.episodes = episodes;
        this.trailer = trailer;
        this.trailerType = trailerType;
    }

    public Integer id;
    public String name;
    public List<Episode> episodes = null;
    public String trailer;
    public String trailerType;


}
