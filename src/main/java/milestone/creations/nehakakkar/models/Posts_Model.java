package milestone.creations.nehakakkar.models;

public class Posts_Model {

    public String imgUrl;
}
