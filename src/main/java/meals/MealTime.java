package meals;

/**
 * A meal time offered on the first step of a pre-made subscription (a row of MealTimeAdapter).
 */
public class MealTime {
}
