// Stand-in for Minecraft 1.20.1 (not the game): hunger, saturation and exhaustion.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturation = 5.0f;
    private float exhaustion;

    /** setSaturation */
    public void m_38717_(float value) { saturation = value; }
    /** getSaturationLevel */
    public float m_38722_() { return saturation; }
    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int value) { foodLevel = value; }

    /** eat(food, saturation modifier) */
    public void m_38707_(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturation = Math.min(saturation + food * saturationModifier * 2.0f, foodLevel);
    }

    /** addExhaustion: each 4 points take one saturation, or one food once saturation is gone. */
    public void addExhaustion(float amount) {
        exhaustion = Math.min(exhaustion + amount, 40.0f);
        while (exhaustion >= 4.0f) {
            exhaustion -= 4.0f;
            if (saturation > 0) saturation = Math.max(saturation - 1.0f, 0);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
    }
}
