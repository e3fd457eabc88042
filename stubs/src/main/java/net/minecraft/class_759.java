package net.minecraft;

/**
 * Stand-in for Minecraft's HeldItemRenderer: draws each first-person hand, a map with the arm
 * holding it, any other item by itself.
 */
public class class_759 {
    private final class_1007 playerRenderer = new class_1007();

    public void renderHands(class_1657 player, class_4587 matrices, class_11659 queue, int light) {
        method_3228(player, class_1306.RIGHT, player.mainHand, matrices, queue, light);
        method_3228(player, class_1306.LEFT, player.offHand, matrices, queue, light);
    }

    private void method_3228(class_1657 player, class_1306 arm, class_1799 stack, class_4587 matrices, class_11659 queue, int light) {
        // Every map is held in one hand here; Minecraft draws a main-hand map with both arms when
        // the off hand is empty.
        if (stack.isMap()) {
            method_3219(matrices, queue, light, 0.0f, 0.0f, arm);
            method_3223(matrices, queue, light, stack);
        } else {
            class_811 context = arm == class_1306.RIGHT ? class_811.FIRST_PERSON_RIGHT_HAND : class_811.FIRST_PERSON_LEFT_HAND;
            method_3233(player, stack, context, matrices, queue, light);
        }
    }

    private void method_3219(class_4587 matrices, class_11659 queue, int light, float equipProgress, float swingProgress, class_1306 arm) {
        method_3216(matrices, queue, light, arm);
    }

    private void method_3216(class_4587 matrices, class_11659 queue, int light, class_1306 arm) {
        playerRenderer.method_23205(matrices, queue, light, arm);
    }

    private void method_3223(class_4587 matrices, class_11659 queue, int light, class_1799 stack) {
        queue.submitMap(stack);
    }

    public void method_3233(class_1309 entity, class_1799 stack, class_811 context, class_4587 matrices, class_11659 queue, int light) {
        queue.submitItem(stack, context);
    }
}
