package app.hits.model;

/**
 * Has no fields or methods; GenerationUsers holds these as its level4Users.
 */
public class Level4User{
}
