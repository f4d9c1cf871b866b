/*
 * Immutable holder for one menu entry: an id, a name, an image file and a color, plus its list of
 * MenuAtributos. All values are set once in the constructor and only read back through getters.
 */
package com.video.whatsapp.model;

import java.util.List;

public class Menu {
    /**
     * Values are stored exactly as passed to the constructor, nulls included.
     */
    String id ,name,imagen_file,color;
    List<MenuAtributos> atributos;

    public Menu(String id, String name, String imagen_file, String color, List<MenuAtributos> atributos){
        this.id = id;
        this.name = name;
        this.imagen_file = imagen_file;
        this.color = color;
        this.atributos = atributos;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagen_file() {
        return imagen_file;
    }

    public String getColor() {
        return color;
    }

    public List<MenuAtributos> getAtributos() {
        return atributos;
    }

}
