package com.avast.android.batterysaver.core;

/**
 * The product an e-commerce hit is about (id, name, category, unit price, quantity); HitPopulator
 * adds it to the hit it builds.
 */
public class Primary {
    private String id;
    private String name;
    private String category;
    private double price;
    private int quantity;

    public Primary setId(String id) {
        this.id = id;
        return this;
    }

    public Primary setName(String name) {
        this.name = name;
        return this;
    }

    public Primary setCategory(String category) {
        this.category = category;
        return this;
    }

    public Primary setPrice(double price) {
        this.price = price;
        return this;
    }

    public Primary setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    @Override
    public String toString() {
        return "Primary{id=" + id + ", name=" + name + ", category=" + category + ", price=" + price + ", quantity=" + quantity + "}";
    }
}
