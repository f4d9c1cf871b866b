/*
 * Immutable value holder for one attribute of a menu, with an id, name, tipo, valor and file. It
 * implements Comparable so that lists of attributes can be sorted by tipo without regard to case.
 */
package com.video.whatsapp.model;

public class MenuAtributos implements Comparable<MenuAtributos>{

    String id, name, tipo, valor,file;

    public MenuAtributos(String id, String name, String tipo, String valor, String file){
        this.id = id;
        this.name = name;
        this.tipo = tipo;
        this.valor = valor;
        this.file = file;
    }

    public String getFile() {
        return file;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTipo() {
        return tipo;
    }

    public String getValor() {
        return valor;
    }

    /**
     * Orders by tipo, ignoring case. Equal tipos return 0.
     */
    @Override
    public int compareTo(MenuAtributos another) {
        // A null tipo on either side throws NullPointerException. Lowercasing uses the default
        // locale, so "Video" and "video" compare as 0.
        return getTipo().toLowerCase().compareTo(another.getTipo().toLowerCase());
    }
}
