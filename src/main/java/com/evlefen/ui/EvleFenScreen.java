/*
 * Builds a settings panel whose rows read and write fields of the shared HudHideConfig object,
 * draws them in a centered panel with a scrollable, clipped viewport, and routes mouse and
 * keyboard input to them. Row objects are inner classes that share the screen's scroll offset and
 * its three "active" fields (the binding waiting for input, the slider being dragged, the slider
 * whose percent is being typed), so the screen and the rows must agree on who sets and clears
 * them. method_25426 must run before rendering, because it rebuilds the rows and computes every
 * position that render and hit tests use. The config is saved whenever the screen is closed or
 * removed.
 */
package com.evlefen.ui;

import com.evlefen.HudHideConfig;
import com.evlefen.EvleFenClient;
import com.evlefen.lang.ModLanguage;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_437;

public final class EvleFenScreen extends class_437 {
   /**
    * Layout constants in pixels; row heights feed layoutRows and the ROW_HEIGHT/LABEL_HEIGHT split
    * decides how tall each row kind is.
    */
   private static final int PANEL_MAX_WIDTH = 440;
   private static final int TITLE_HEIGHT = 22;
   private static final int ROW_HEIGHT = 22;
   private static final int LABEL_HEIGHT = 16;
   private static final int ROW_GAP = 6;
   private static final int PADDING = 16;
   private static final int MIN_PANEL_HEIGHT = 220;
   /**
    * Packed color ints passed straight to the fill, text and border calls below.
    */
   private static final int COLOR_BACKDROP = 0x88080C12;
   private static final int COLOR_PANEL = 0xCC1B2430;
   private static final int COLOR_PANEL_BORDER = 0x664A5E72;
   private static final int COLOR_ROW_HOVER = 0x1A6B7A8A;
   private static final int COLOR_TEXT = 0xFFE8EEF4;
   private static final int COLOR_TEXT_DIM = 0xFFA7B6C6;
   private static final int COLOR_BOX_BG = 0x4D0E141B;
   private static final int COLOR_BOX_BORDER = 0x80506272;
   private static final int COLOR_ACCENT = 0xCC4F8CBF;
   private static final int COLOR_ACCENT_SOFT = 0x664F8CBF;
   private static final int COLOR_SCROLLBAR = 0x804F8CBF;
   /**
    * Screen shown again by method_25419 when this one closes.
    */
   private final class_437 parent;
   /**
    * Display order of the rows; the same list order also decides which row gets a click first in
    * method_25402.
    */
   private final List<EvleFenScreen.Row> rows = new ArrayList<>();
   /**
    * Panel geometry, viewport and scroll limits are all recomputed by layoutRows and read by
    * render, scrolling and every Row hit test.
    */
   private int panelX;
   private int panelY;
   private int panelWidth;
   private int panelHeight;
   private int contentTop;
   private int contentHeight;
   private int viewportHeight;
   private int maxScroll;
   /**
    * Pixels the content is shifted up, always kept within 0..maxScroll by the clamps in layoutRows
    * and method_25401.
    */
   private int scrollOffset;
   private int langButtonX;
   private int langButtonY;
   private int langButtonW;
   private int langButtonH;
   /**
    * Non-null while a KeybindRow waits for the next key or mouse press; the next key or click
    * assigns it and resets it to null.
    */
   private class_304 editingBinding;
   /**
    * Set when a slider track is clicked and cleared on left-button release, so drags keep updating
    * that row even when the pointer leaves it.
    */
   private EvleFenScreen.SliderRow draggingSlider;
   /**
    * Slider whose value box is accepting typed digits; SliderRow.commitEditing and cancelEditing
    * do not clear it, so every caller here nulls it after calling them.
    */
   private EvleFenScreen.SliderRow editingSlider;

   public EvleFenScreen(class_437 parent) {
      super(class_2561.method_43473());
      this.parent = parent;
   }

   /**
    * Reloads translations before building rows so every label is created in the current language,
    * then lays out the new rows; toggleLanguage calls this again to rebuild everything.
    */
   protected void method_25426() {
      ModLanguage.reload();
      // Clearing first matters because this runs on every re-init, and rows would otherwise be
      // appended twice.
      this.rows.clear();
      this.buildRows();
      this.layoutRows();
   }

   /**
    * Persists the config before handing control back to the parent screen; field_22787 is checked
    * because nothing can be opened without it.
    */
   public void method_25419() {
      HudHideConfig.save();
      if (this.field_22787 != null) {
         this.field_22787.method_1507(this.parent);
      }

   }

   /**
    * Saves again on removal, so changes are written even when the screen goes away without
    * method_25419 being called.
    */
   @Override
   public void method_25432() {
      HudHideConfig.save();
      super.method_25432();
   }

   /**
    * Returns false unconditionally.
    */
   public boolean method_25421() {
      return false;
   }

   /**
    * Draw order is backdrop, panel, border, title and language button, then the rows inside a clip
    * region matching the viewport, and finally the scrollbar outside the clip.
    */
   @Override
   public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
      context.method_25294(0, 0, this.field_22789, this.field_22790, COLOR_BACKDROP);
      context.method_25294(this.panelX, this.panelY, this.panelX + this.panelWidth, this.panelY + this.panelHeight, COLOR_PANEL);
      this.drawBorder(context, this.panelX, this.panelY, this.panelWidth, this.panelHeight, COLOR_PANEL_BORDER);
      int titleX = this.panelX + PADDING;
      int titleY = this.panelY + 8;
      context.method_27535(this.field_22793, ModLanguage.t("evlefen.screen.title"), titleX, titleY, COLOR_TEXT);
      this.drawLanguageButton(context, mouseX, mouseY);
      // Clips row drawing to the content area so rows partly scrolled past the top or bottom are
      // cut off at the viewport edge; method_44380 below must undo it before the scrollbar is
      // drawn.
      context.method_44379(this.panelX + PADDING, this.contentTop, this.panelX + this.panelWidth - PADDING, this.contentTop + this.viewportHeight);

      for (EvleFenScreen.Row row : this.rows) {
         row.render(context, mouseX, mouseY, delta);
      }

      context.method_44380();
      this.drawScrollbar(context);
      super.method_25394(context, mouseX, mouseY, delta);
   }

   /**
    * Handles a left click in priority order: the language button, committing an open slider edit,
    * finishing a pending keybind capture, then the rows.
    */
   @Override
   public boolean method_25402(class_11909 click, boolean doubleClick) {
      double mouseX = click.comp_4798();
      double mouseY = click.comp_4799();
      int button = click.method_74245();
      if (button == 0 && this.isInside(mouseX, mouseY, this.langButtonX, this.langButtonY, this.langButtonW, this.langButtonH)) {
         this.toggleLanguage();
         return true;
      } else {
         // A click anywhere except the edited row's own value box commits the typed percent; a
         // click on that same box falls through to the row, which restarts the edit from the
         // stored value.
         if (button == 0 && this.editingSlider != null && !this.editingSlider.isValueBox(mouseX, mouseY)) {
            this.editingSlider.commitEditing();
            this.editingSlider = null;
         }

         // While a binding waits for input, the clicked mouse button itself becomes the new
         // binding and the click goes no further, so no row can react to it.
         if (this.editingBinding != null) {
            this.editingBinding.method_1422(class_3675.class_307.field_1672.method_1447(button));
            class_304.method_1426();
            this.editingBinding = null;
            return true;
         } else {
            // The first row that reports the click handled stops the loop; rows are checked in
            // display order.
            for (EvleFenScreen.Row row : this.rows) {
               if (row.mouseClicked(mouseX, mouseY, button)) {
                  return true;
               }
            }

            return super.method_25402(click, doubleClick);
         }
      }
   }

   /**
    * Only X matters while dragging: the slider value follows the pointer's horizontal position and
    * is clamped to 0..1 inside setValueFromMouse.
    */
   @Override
   public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
      if (this.draggingSlider != null && click.method_74245() == 0) {
         double mouseX = click.comp_4798();
         this.draggingSlider.setValueFromMouse(mouseX);
         return true;
      } else {
         return super.method_25403(click, deltaX, deltaY);
      }
   }

   /**
    * Releasing the left button ends the drag started in SliderRow.mouseClicked.
    */
   @Override
   public boolean method_25406(class_11909 click) {
      if (this.draggingSlider != null && click.method_74245() == 0) {
         this.draggingSlider = null;
         return true;
      } else {
         return super.method_25406(click);
      }
   }

   /**
    * Scrolls only when content overflows and the pointer is over the viewport; otherwise the event
    * goes to the superclass.
    */
   @Override
   public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
      if (this.maxScroll <= 0) {
         return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
      } else if (!this.isInside(mouseX, mouseY, this.panelX + PADDING, this.contentTop, this.panelWidth - 2 * PADDING, this.viewportHeight)) {
         return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
      } else {
         // Each unit of wheel movement is 18 pixels, negated so a positive amount moves content
         // back toward the top; for example an amount of 1.0 gives -18, and an offset of 30
         // becomes 12, with the result clamped to 0..maxScroll.
         int delta = (int)Math.round(verticalAmount * -18.0);
         this.scrollOffset = class_3532.method_15340(this.scrollOffset + delta, 0, this.maxScroll);
         return true;
      }
   }

   /**
    * Typed characters only reach a slider that is in edit mode, and only when input.method_74227()
    * holds.
    */
   @Override
   public boolean method_25400(class_11905 input) {
      if (this.editingSlider != null && input.method_74227()) {
         int code = input.comp_4793();
         // Character codes 48 to 57 are the ASCII digits '0' to '9'; anything else is ignored, so
         // the buffer only ever holds digits.
         if (code >= 48 && code <= 57) {
            this.editingSlider.appendDigit((char)code);
            return true;
         }
      }

      return super.method_25400(input);
   }

   /**
    * Key presses go first to a pending keybind capture, then to an open slider edit, and otherwise
    * to the superclass.
    */
   @Override
   public boolean method_25404(class_11908 input) {
      if (this.editingBinding != null) {
         int keyCode = input.comp_4795();
         // Key codes 256 and 259 are not bound; they set the binding to class_3675.field_16237
         // instead, and any other key becomes the new binding.
         if (keyCode != 256 && keyCode != 259) {
            this.editingBinding.method_1422(class_3675.method_15985(input));
         } else {
            this.editingBinding.method_1422(class_3675.field_16237);
         }

         // Called after either outcome, just before the capture ends.
         class_304.method_1426();
         this.editingBinding = null;
         return true;
      } else {
         if (this.editingSlider != null) {
            int keyCode = input.comp_4795();
            // Key code 256 discards the typed digits and leaves the stored value unchanged.
            if (keyCode == 256) {
               this.editingSlider.cancelEditing();
               this.editingSlider = null;
               return true;
            }

            // Key codes 257 and 335 both commit the buffer.
            if (keyCode == 257 || keyCode == 335) {
               this.editingSlider.commitEditing();
               this.editingSlider = null;
               return true;
            }

            // Key code 259 deletes the last typed digit instead of leaving edit mode.
            if (keyCode == 259) {
               this.editingSlider.backspace();
               return true;
            }
         }

         return super.method_25404(input);
      }
   }

   /**
    * Each lambda captures the config instance fetched here, so rows edit that object directly;
    * rebuilding rows on re-init captures it again.
    */
   private void buildRows() {
      HudHideConfig config = HudHideConfig.get();
      // ToggleRow and CheckboxRow behave the same on click (the whole row flips the flag) and
      // differ only in how the value is drawn.
      this.rows.add(new EvleFenScreen.ToggleRow(ModLanguage.t("evlefen.option.mod_enabled"), () -> {
         return config.modEnabled;
      }, (value) -> {
         config.modEnabled = value;
      }));
      this.rows.add(new EvleFenScreen.LabelRow(ModLanguage.t("evlefen.section.keybinds")));
      this.rows.add(new EvleFenScreen.KeybindRow(ModLanguage.t("evlefen.option.open_menu"), EvleFenClient.getOpenMenuKeyBinding()));
      this.rows.add(new EvleFenScreen.KeybindRow(ModLanguage.t("evlefen.option.toggle_hud"), EvleFenClient.getToggleKeyBinding()));
      this.rows.add(new EvleFenScreen.LabelRow(ModLanguage.t("evlefen.section.hud")));
      this.rows.add(new EvleFenScreen.CheckboxRow(ModLanguage.t("evlefen.option.hide_bossbar"), () -> {
         return config.hideBossBar;
      }, (value) -> {
         config.hideBossBar = value;
      }));
      this.rows.add(new EvleFenScreen.CheckboxRow(ModLanguage.t("evlefen.option.hide_status_effects"), () -> {
         return config.hideStatusEffects;
      }, (value) -> {
         config.hideStatusEffects = value;
      }));
      this.rows.add(new EvleFenScreen.CheckboxRow(ModLanguage.t("evlefen.option.hide_scoreboard"), () -> {
         return config.hideScoreboard;
      }, (value) -> {
         config.hideScoreboard = value;
      }));
      this.rows.add(new EvleFenScreen.CheckboxRow(ModLanguage.t("evlefen.option.hide_hotbar"), () -> {
         return config.hideHotbar;
      }, (value) -> {
         config.hideHotbar = value;
      }));
      this.rows.add(new EvleFenScreen.CheckboxRow(ModLanguage.t("evlefen.option.hide_hand"), () -> {
         return config.hideHand;
      }, (value) -> {
         config.hideHand = value;
      }));
      this.rows.add(new EvleFenScreen.CheckboxRow(ModLanguage.t("evlefen.option.hide_hand_item"), () -> {
         return config.hideHandItem;
      }, (value) -> {
         config.hideHandItem = value;
      }));
      this.rows.add(new EvleFenScreen.CheckboxRow(ModLanguage.t("evlefen.option.hide_held_item_name"), () -> {
         return config.hideHeldItemName;
      }, (value) -> {
         config.hideHeldItemName = value;
      }));
      this.rows.add(new EvleFenScreen.CheckboxRow(ModLanguage.t("evlefen.option.hide_potion_particles"), () -> {
         return config.hidePotionParticles;
      }, (value) -> {
         config.hidePotionParticles = value;
      }));
      this.rows.add(new EvleFenScreen.LabelRow(ModLanguage.t("evlefen.section.bars")));
      this.rows.add(new EvleFenScreen.CheckboxRow(ModLanguage.t("evlefen.option.hide_health"), () -> {
         return config.hideHealth;
      }, (value) -> {
         config.hideHealth = value;
      }));
      this.rows.add(new EvleFenScreen.CheckboxRow(ModLanguage.t("evlefen.option.hide_armor"), () -> {
         return config.hideArmor;
      }, (value) -> {
         config.hideArmor = value;
      }));
      this.rows.add(new EvleFenScreen.CheckboxRow(ModLanguage.t("evlefen.option.hide_hunger"), () -> {
         return config.hideHunger;
      }, (value) -> {
         config.hideHunger = value;
      }));
      this.rows.add(new EvleFenScreen.CheckboxRow(ModLanguage.t("evlefen.option.hide_exp"), () -> {
         return config.hideExp;
      }, (value) -> {
         config.hideExp = value;
      }));
      this.rows.add(new EvleFenScreen.LabelRow(ModLanguage.t("evlefen.section.opacity")));
      // Slider rows read and write float fields in the 0..1 range, shown to the user as whole
      // percentages.
      this.rows.add(new EvleFenScreen.SliderRow(ModLanguage.t("evlefen.option.hotbar_bg_alpha"), () -> {
         return config.hotbarBgAlpha;
      }, (value) -> {
         config.hotbarBgAlpha = value;
      }));
      this.rows.add(new EvleFenScreen.SliderRow(ModLanguage.t("evlefen.option.hand_alpha"), () -> {
         return config.handAlpha;
      }, (value) -> {
         config.handAlpha = value;
      }));
      this.rows.add(new EvleFenScreen.SliderRow(ModLanguage.t("evlefen.option.held_item_name_alpha"), () -> {
         return config.heldItemNameAlpha;
      }, (value) -> {
         config.heldItemNameAlpha = value;
      }));
      this.rows.add(new EvleFenScreen.SliderRow(ModLanguage.t("evlefen.option.health_alpha"), () -> {
         return config.healthAlpha;
      }, (value) -> {
         config.healthAlpha = value;
      }));
      this.rows.add(new EvleFenScreen.SliderRow(ModLanguage.t("evlefen.option.armor_alpha"), () -> {
         return config.armorAlpha;
      }, (value) -> {
         config.armorAlpha = value;
      }));
      this.rows.add(new EvleFenScreen.SliderRow(ModLanguage.t("evlefen.option.hunger_alpha"), () -> {
         return config.hungerAlpha;
      }, (value) -> {
         config.hungerAlpha = value;
      }));
      this.rows.add(new EvleFenScreen.SliderRow(ModLanguage.t("evlefen.option.exp_alpha"), () -> {
         return config.expAlpha;
      }, (value) -> {
         config.expAlpha = value;
      }));
   }

   /**
    * Sums row heights with one ROW_GAP between neighbours, then sizes and centers the panel. For
    * example, the 26 rows built above total 548 pixels of rows plus 25 gaps of 6, so contentHeight
    * is 698. On a 480-tall screen the desired height is 752 and the cap is 460, giving panelHeight
    * 460, a viewport of 406 and maxScroll 292.
    */
   private void layoutRows() {
      // Keeps a 20-pixel margin on each side when the screen is narrower than 480 pixels; a
      // 320-wide screen gives a 280-wide panel.
      this.panelWidth = Math.min(PANEL_MAX_WIDTH, this.field_22789 - 40);
      this.contentHeight = 0;

      for(int i = 0; i < this.rows.size(); ++i) {
         this.contentHeight += this.rows.get(i).getHeight();
         if (i < this.rows.size() - 1) {
            this.contentHeight += ROW_GAP;
         }
      }

      int desiredHeight = PADDING + TITLE_HEIGHT + this.contentHeight + PADDING;
      int maxPanelHeight = this.field_22790 - 20;
      // Capping the minimum by the maximum keeps the max() below from pushing the panel past the
      // screen on short windows.
      int minPanelHeight = Math.min(MIN_PANEL_HEIGHT, maxPanelHeight);
      this.panelHeight = Math.min(desiredHeight, maxPanelHeight);
      this.panelHeight = Math.max(this.panelHeight, minPanelHeight);
      this.panelX = (this.field_22789 - this.panelWidth) / 2;
      this.panelY = (this.field_22790 - this.panelHeight) / 2;
      this.contentTop = this.panelY + PADDING + TITLE_HEIGHT;
      this.viewportHeight = this.panelHeight - PADDING - TITLE_HEIGHT - PADDING;
      this.maxScroll = Math.max(0, this.contentHeight - this.viewportHeight);
      // Layout reruns on every init, so the old offset is clamped into the new range instead of
      // being reset.
      this.scrollOffset = class_3532.method_15340(this.scrollOffset, 0, this.maxScroll);
      int contentWidth = this.panelWidth - 2 * PADDING;
      int cursorY = this.contentTop;
      int rowX = this.panelX + PADDING;

      // Row y values are stored unscrolled in content space; the scroll offset is subtracted only
      // when drawing or hit testing, through renderY.
      for (EvleFenScreen.Row row : this.rows) {
         row.setBounds(rowX, cursorY, contentWidth, row.getHeight());
         cursorY += row.getHeight() + ROW_GAP;
      }

      // The language button is a fixed 40x16 box in the top-right corner of the panel, level with
      // the title.
      this.langButtonW = 40;
      this.langButtonH = 16;
      this.langButtonX = this.panelX + this.panelWidth - PADDING - this.langButtonW;
      this.langButtonY = this.panelY + 6;
   }

   /**
    * Draws a one-pixel outline with inclusive end coordinates (hence the -1 terms), using two
    * calls at a fixed y and two at a fixed x.
    */
   private void drawBorder(class_332 context, int x, int y, int width, int height, int color) {
      context.method_51738(x, x + width - 1, y, color);
      context.method_51738(x, x + width - 1, y + height - 1, color);
      context.method_51742(x, y, y + height - 1, color);
      context.method_51742(x + width - 1, y, y + height - 1, color);
   }

   /**
    * Skipped when nothing overflows, which also keeps both divisions below from using a zero
    * contentHeight or maxScroll.
    */
   private void drawScrollbar(class_332 context) {
      if (this.maxScroll > 0) {
         int trackX = this.panelX + this.panelWidth - 6;
         int trackY = this.contentTop;
         int trackH = this.viewportHeight;
         context.method_25294(trackX, trackY, trackX + 3, trackY + trackH, COLOR_BOX_BG);
         // Thumb length is proportional to the visible share of the content, never under 24
         // pixels; with a 406 track and 698 of content it is about 236, leaving a 170-pixel range,
         // so an offset of 146 out of 292 puts the thumb 85 pixels down.
         int thumbH = Math.max(24, (int)(trackH * ((float)this.viewportHeight / this.contentHeight)));
         int thumbRange = trackH - thumbH;
         int thumbY = trackY + (int)(thumbRange * ((float)this.scrollOffset / this.maxScroll));
         context.method_25294(trackX, thumbY, trackX + 3, thumbY + thumbH, COLOR_SCROLLBAR);
      }
   }

   private void drawLanguageButton(class_332 context, int mouseX, int mouseY) {
      boolean hovered = this.isInside(mouseX, mouseY, this.langButtonX, this.langButtonY, this.langButtonW, this.langButtonH);
      int bg = hovered ? COLOR_ACCENT : COLOR_ACCENT_SOFT;
      context.method_25294(this.langButtonX, this.langButtonY, this.langButtonX + this.langButtonW, this.langButtonY + this.langButtonH, bg);
      this.drawBorder(context, this.langButtonX, this.langButtonY, this.langButtonW, this.langButtonH, COLOR_BOX_BORDER);
      // Shows "RU" only when the current language is "ru_ru"; every other language shows "EN".
      String label = "ru_ru".equals(ModLanguage.getCurrentLanguage()) ? "RU" : "EN";
      int textWidth = this.field_22793.method_1727(label);
      int textX = this.langButtonX + (this.langButtonW - textWidth) / 2;
      int textY = this.langButtonY + (this.langButtonH - this.field_22793.field_2000) / 2;
      context.method_25303(this.field_22793, label, textX, textY, COLOR_TEXT);
   }

   /**
    * Flips between "ru_ru" and "en_us"; any other stored value becomes "ru_ru". Re-running init
    * rebuilds every row so labels pick up the new translations.
    */
   private void toggleLanguage() {
      HudHideConfig config = HudHideConfig.get();
      config.language = "ru_ru".equals(config.language) ? "en_us" : "ru_ru";
      ModLanguage.reload();
      this.method_25426();
   }

   /**
    * Half-open test: the left and top edges count as inside, the right and bottom edges do not.
    */
   private boolean isInside(double mouseX, double mouseY, int x, int y, int w, int h) {
      return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
   }

   /**
    * The whole row is the click target; the 70x14 box at its right edge shows the current state
    * with the on or off text.
    */
   private final class ToggleRow extends EvleFenScreen.Row {
      private static final int TOGGLE_WIDTH = 70;
      private static final int TOGGLE_HEIGHT = 14;
      private final class_2561 label;
      private final BooleanSupplier getter;
      private final Consumer<Boolean> setter;

      private ToggleRow(final class_2561 label, final BooleanSupplier getter, final Consumer<Boolean> setter) {
         super(ROW_HEIGHT);
         this.label = label;
         this.getter = getter;
         this.setter = setter;
      }

      @Override
      public void render(class_332 context, int mouseX, int mouseY, float delta) {
         if (this.isVisible()) {
            int ry = this.renderY();
            if (this.isHovered(mouseX, mouseY)) {
               context.method_25294(this.x, ry, this.x + this.width, ry + this.height, COLOR_ROW_HOVER);
            }

            // Vertically centers text using the font height field; the same formula is used by
            // every row kind.
            int textY = ry + (this.height - EvleFenScreen.this.field_22793.field_2000) / 2;
            context.method_27535(EvleFenScreen.this.field_22793, this.label, this.x + 4, textY, COLOR_TEXT);
            boolean enabled = this.getter.getAsBoolean();
            int toggleX = this.x + this.width - TOGGLE_WIDTH;
            int toggleY = ry + (this.height - TOGGLE_HEIGHT) / 2;
            int bg = enabled ? COLOR_ACCENT : COLOR_BOX_BG;
            context.method_25294(toggleX, toggleY, toggleX + TOGGLE_WIDTH, toggleY + TOGGLE_HEIGHT, bg);
            EvleFenScreen.this.drawBorder(context, toggleX, toggleY, TOGGLE_WIDTH, TOGGLE_HEIGHT, COLOR_BOX_BORDER);
            // Reads the value again on every frame, so changes made elsewhere to the config show
            // up immediately.
            class_2561 value = enabled ? ModLanguage.t("evlefen.value.on") : ModLanguage.t("evlefen.value.off");
            int valueWidth = EvleFenScreen.this.field_22793.method_27525(value);
            int valueX = toggleX + (TOGGLE_WIDTH - valueWidth) / 2;
            context.method_27535(EvleFenScreen.this.field_22793, value, valueX, textY, COLOR_TEXT);
         }
      }

      @Override
      public boolean mouseClicked(double mouseX, double mouseY, int button) {
         if (button == 0 && this.isHovered(mouseX, mouseY)) {
            // Flips the current value read through the getter instead of a cached copy, so it
            // always stays in sync with the config.
            this.setter.accept(!this.getter.getAsBoolean());
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * From the right edge inward the row holds a 46-wide value box, an 8-pixel gap and a 140-wide
    * track; setValueFromMouse and isValueBox repeat this arithmetic, so all three must change
    * together.
    */
   private final class SliderRow extends EvleFenScreen.Row {
      private static final int SLIDER_WIDTH = 140;
      private static final int SLIDER_HEIGHT = 6;
      private static final int VALUE_WIDTH = 46;
      private final class_2561 label;
      private final EvleFenScreen.FloatGetter getter;
      private final EvleFenScreen.FloatSetter setter;
      /**
       * True while the value box shows editBuffer instead of the stored percent.
       */
      private boolean editing;
      private String editBuffer = "";

      private SliderRow(final class_2561 label, final EvleFenScreen.FloatGetter getter, final EvleFenScreen.FloatSetter setter) {
         super(ROW_HEIGHT);
         this.label = label;
         this.getter = getter;
         this.setter = setter;
      }

      @Override
      public void render(class_332 context, int mouseX, int mouseY, float delta) {
         if (this.isVisible()) {
            int ry = this.renderY();
            if (this.isHovered(mouseX, mouseY)) {
               context.method_25294(this.x, ry, this.x + this.width, ry + this.height, COLOR_ROW_HOVER);
            }

            int textY = ry + (this.height - EvleFenScreen.this.field_22793.field_2000) / 2;
            context.method_27535(EvleFenScreen.this.field_22793, this.label, this.x + 4, textY, COLOR_TEXT);
            int valueX = this.x + this.width - VALUE_WIDTH;
            int sliderX = valueX - 8 - SLIDER_WIDTH;
            int sliderY = ry + (this.height - SLIDER_HEIGHT) / 2;
            // Clamps the stored value for display only; the config field itself is not changed
            // here.
            float value = class_3532.method_15363(this.getter.get(), 0.0F, 1.0F);
            int filled = Math.round(value * SLIDER_WIDTH);
            context.method_25294(sliderX, sliderY, sliderX + SLIDER_WIDTH, sliderY + SLIDER_HEIGHT, COLOR_BOX_BG);
            context.method_25294(sliderX, sliderY, sliderX + filled, sliderY + SLIDER_HEIGHT, COLOR_ACCENT_SOFT);
            // The 4-pixel knob is centered on the end of the fill but kept inside the track; at 0
            // it sits at sliderX and at 1 at sliderX + 136.
            int knobX = class_3532.method_15340(sliderX + filled - 2, sliderX, sliderX + SLIDER_WIDTH - 4);
            context.method_25294(knobX, sliderY - 2, knobX + 4, sliderY + SLIDER_HEIGHT + 2, COLOR_ACCENT);
            context.method_25294(valueX, ry + 3, valueX + VALUE_WIDTH, ry + this.height - 3, COLOR_BOX_BG);
            EvleFenScreen.this.drawBorder(context, valueX, ry + 3, VALUE_WIDTH, this.height - 6, COLOR_BOX_BORDER);
            // A value of 0.456 shows as "46%"; while editing, the raw digits are shown without a
            // percent sign.
            String percent = this.editing ? this.editBuffer : Math.round(value * 100.0F) + "%";
            int percentWidth = EvleFenScreen.this.field_22793.method_1727(percent);
            int percentX = valueX + (VALUE_WIDTH - percentWidth) / 2;
            context.method_25303(EvleFenScreen.this.field_22793, percent, percentX, textY, COLOR_TEXT);
         }
      }

      /**
       * A click on the value box starts typed entry; a click anywhere else in the row jumps the
       * value to the pointer and starts a drag.
       */
      @Override
      public boolean mouseClicked(double mouseX, double mouseY, int button) {
         if (button == 0 && this.isHovered(mouseX, mouseY)) {
            if (this.isValueBox(mouseX, mouseY)) {
               this.startEditing();
               return true;
            } else {
               this.setValueFromMouse(mouseX);
               EvleFenScreen.this.draggingSlider = this;
               return true;
            }
         } else {
            return false;
         }
      }

      /**
       * Maps the pointer linearly onto the track. For example with row x 36 and width 248, valueX
       * is 238 and sliderX is 90, so a pointer at 160 gives 70/140 = 0.5; positions left or right
       * of the track clamp to 0 or 1.
       */
      private void setValueFromMouse(double mouseX) {
         int valueX = this.x + this.width - VALUE_WIDTH;
         int sliderX = valueX - 8 - SLIDER_WIDTH;
         float value = (float)((mouseX - sliderX) / SLIDER_WIDTH);
         this.setter.set(class_3532.method_15363(value, 0.0F, 1.0F));
      }

      /**
       * Uses the scrolled row position so the hit box matches what render drew.
       */
      private boolean isValueBox(double mouseX, double mouseY) {
         int ry = this.renderY();
         int valueX = this.x + this.width - VALUE_WIDTH;
         int valueY = ry + 3;
         int valueH = this.height - 6;
         return EvleFenScreen.this.isInside(mouseX, mouseY, valueX, valueY, VALUE_WIDTH, valueH);
      }

      /**
       * Commits any other slider still in edit mode before taking over, so at most one row edits
       * at a time, then seeds the buffer with the current rounded percent.
       */
      private void startEditing() {
         if (EvleFenScreen.this.editingSlider != null && EvleFenScreen.this.editingSlider != this) {
            EvleFenScreen.this.editingSlider.commitEditing();
         }

         this.editing = true;
         EvleFenScreen.this.editingSlider = this;
         this.editBuffer = String.valueOf(Math.round(class_3532.method_15363(this.getter.get(), 0.0F, 1.0F) * 100.0F));
      }

      private void appendDigit(char chr) {
         if (this.editing) {
            // Caps input at three digits, which is enough for 100.
            if (this.editBuffer.length() >= 3) {
               return;
            }

            this.editBuffer = this.editBuffer + chr;
         }
      }

      private void backspace() {
         if (this.editing && !this.editBuffer.isEmpty()) {
            this.editBuffer = this.editBuffer.substring(0, this.editBuffer.length() - 1);
         }

      }

      /**
       * Parses the buffer and clamps it to 0..100 before scaling, so "150" stores 1.0 and "45"
       * stores 0.45; an empty buffer or a failed parse leaves the value unchanged, and edit mode
       * ends in every case.
       */
      private void commitEditing() {
         if (this.editing) {
            if (!this.editBuffer.isEmpty()) {
               try {
                  int value = Integer.parseInt(this.editBuffer);
                  value = class_3532.method_15340(value, 0, 100);
                  this.setter.set(value / 100.0F);
               } catch (NumberFormatException e) {
               }
            }

            this.editing = false;
         }
      }

      /**
       * Leaves editing without writing anything; the buffer is overwritten on the next
       * startEditing.
       */
      private void cancelEditing() {
         if (this.editing) {
            this.editing = false;
         }
      }
   }

   /**
    * Same click behavior as ToggleRow, drawn as a 14-pixel box at the right edge that is filled
    * with a 2-pixel inset when the flag is true.
    */
   private final class CheckboxRow extends EvleFenScreen.Row {
      private static final int BOX_SIZE = 14;
      private final class_2561 label;
      private final BooleanSupplier getter;
      private final Consumer<Boolean> setter;

      private CheckboxRow(final class_2561 label, final BooleanSupplier getter, final Consumer<Boolean> setter) {
         super(ROW_HEIGHT);
         this.label = label;
         this.getter = getter;
         this.setter = setter;
      }

      @Override
      public void render(class_332 context, int mouseX, int mouseY, float delta) {
         if (this.isVisible()) {
            int ry = this.renderY();
            if (this.isHovered(mouseX, mouseY)) {
               context.method_25294(this.x, ry, this.x + this.width, ry + this.height, COLOR_ROW_HOVER);
            }

            int textY = ry + (this.height - EvleFenScreen.this.field_22793.field_2000) / 2;
            context.method_27535(EvleFenScreen.this.field_22793, this.label, this.x + 4, textY, COLOR_TEXT);
            int boxX = this.x + this.width - BOX_SIZE;
            int boxY = ry + (this.height - BOX_SIZE) / 2;
            context.method_25294(boxX, boxY, boxX + BOX_SIZE, boxY + BOX_SIZE, COLOR_BOX_BG);
            EvleFenScreen.this.drawBorder(context, boxX, boxY, BOX_SIZE, BOX_SIZE, COLOR_BOX_BORDER);
            if (this.getter.getAsBoolean()) {
               context.method_25294(boxX + 2, boxY + 2, boxX + BOX_SIZE - 2, boxY + BOX_SIZE - 2, COLOR_ACCENT);
            }
         }
      }

      @Override
      public boolean mouseClicked(double mouseX, double mouseY, int button) {
         if (button == 0 && this.isHovered(mouseX, mouseY)) {
            this.setter.accept(!this.getter.getAsBoolean());
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * A 120-wide box at the right shows the bound key; only clicks inside that box, not the whole
    * row, start a capture.
    */
   private final class KeybindRow extends EvleFenScreen.Row {
      private static final int BOX_WIDTH = 120;
      private static final int BOX_PADDING = 3;
      private final class_2561 label;
      private final class_304 binding;

      private KeybindRow(final class_2561 label, final class_304 binding) {
         super(ROW_HEIGHT);
         this.label = label;
         this.binding = binding;
      }

      @Override
      public void render(class_332 context, int mouseX, int mouseY, float delta) {
         if (this.isVisible()) {
            int ry = this.renderY();
            if (this.isHovered(mouseX, mouseY)) {
               context.method_25294(this.x, ry, this.x + this.width, ry + this.height, COLOR_ROW_HOVER);
            }

            int textY = ry + (this.height - EvleFenScreen.this.field_22793.field_2000) / 2;
            context.method_27535(EvleFenScreen.this.field_22793, this.label, this.x + 4, textY, COLOR_TEXT);
            int boxX = this.x + this.width - BOX_WIDTH;
            int boxY = ry + BOX_PADDING;
            int boxH = this.height - 2 * BOX_PADDING;
            context.method_25294(boxX, boxY, boxX + BOX_WIDTH, boxY + boxH, COLOR_BOX_BG);
            EvleFenScreen.this.drawBorder(context, boxX, boxY, BOX_WIDTH, boxH, COLOR_BOX_BORDER);
            // Compared by identity with the screen's pending binding, so only the row that started
            // the capture shows the waiting text in the accent color.
            boolean editing = this.binding != null && this.binding == EvleFenScreen.this.editingBinding;
            class_2561 keyText;
            // A null binding shows the unassigned text, and mouseClicked refuses to edit it.
            if (this.binding == null) {
               keyText = ModLanguage.t("evlefen.keybind.unassigned");
            } else if (editing) {
               keyText = ModLanguage.t("evlefen.keybind.waiting");
            } else {
               keyText = this.binding.method_16007();
            }

            int keyTextWidth = EvleFenScreen.this.field_22793.method_27525(keyText);
            int keyTextX = boxX + (BOX_WIDTH - keyTextWidth) / 2;
            int keyColor = editing ? COLOR_ACCENT : COLOR_TEXT;
            context.method_27535(EvleFenScreen.this.field_22793, keyText, keyTextX, textY, keyColor);
         }
      }

      @Override
      public boolean mouseClicked(double mouseX, double mouseY, int button) {
         if (button == 0 && this.binding != null && this.isHovered(mouseX, mouseY)) {
            int boxX = this.x + this.width - BOX_WIDTH;
            int boxY = this.renderY() + BOX_PADDING;
            int boxH = this.height - 2 * BOX_PADDING;
            if (EvleFenScreen.this.isInside(mouseX, mouseY, boxX, boxY, BOX_WIDTH, boxH)) {
               EvleFenScreen.this.editingBinding = this.binding;
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Section heading with its own shorter height, no hover highlight and no click handling, drawn
    * flush left in the dimmer color.
    */
   private final class LabelRow extends EvleFenScreen.Row {
      private final class_2561 label;

      private LabelRow(final class_2561 label) {
         super(LABEL_HEIGHT);
         this.label = label;
      }

      @Override
      public void render(class_332 context, int mouseX, int mouseY, float delta) {
         if (this.isVisible()) {
            int ry = this.renderY();
            int textY = ry + (this.height - EvleFenScreen.this.field_22793.field_2000) / 2;
            context.method_27535(EvleFenScreen.this.field_22793, this.label, this.x, textY, COLOR_TEXT_DIM);
         }
      }
   }

   /**
    * Base for all rows: stores content-space bounds set by layoutRows and supplies scroll-aware
    * position, hover and visibility tests; its render and mouseClicked do nothing by default.
    */
   private abstract class Row {
      protected int x;
      protected int y;
      protected int width;
      protected int height;

      /**
       * Only the height is known at construction; layoutRows needs it to stack rows before
       * setBounds fills in the rest.
       */
      protected Row(final int height) {
         this.height = height;
      }

      public void setBounds(int x, int y, int width, int height) {
         this.x = x;
         this.y = y;
         this.width = width;
         this.height = height;
      }

      public int getHeight() {
         return this.height;
      }

      /**
       * Converts the stored content-space y into the on-screen y for the current scroll offset.
       */
      protected int renderY() {
         return this.y - EvleFenScreen.this.scrollOffset;
      }

      /**
       * Also requires the pointer to be inside the viewport band (inclusive at both ends), so the
       * parts of rows that are clipped off cannot be hovered or clicked.
       */
      protected boolean isHovered(double mouseX, double mouseY) {
         int ry = this.renderY();
         return mouseY >= EvleFenScreen.this.contentTop && mouseY <= EvleFenScreen.this.contentTop + EvleFenScreen.this.viewportHeight && EvleFenScreen.this.isInside(mouseX, mouseY, this.x, ry, this.width, this.height);
      }

      /**
       * True when any part of the row, edges included, overlaps the viewport band; rows fully
       * outside it skip drawing.
       */
      protected boolean isVisible() {
         int ry = this.renderY();
         return ry + this.height >= EvleFenScreen.this.contentTop && ry <= EvleFenScreen.this.contentTop + EvleFenScreen.this.viewportHeight;
      }

      public void render(class_332 context, int mouseX, int mouseY, float delta) {
      }

      public boolean mouseClicked(double mouseX, double mouseY, int button) {
         return false;
      }
   }

   /**
    * Returns a primitive float so slider rows can read float config fields directly.
    */
   @FunctionalInterface
   private interface FloatGetter {
      float get();
   }

   /**
    * Takes a primitive float so slider rows can write float config fields directly.
    */
   @FunctionalInterface
   private interface FloatSetter {
      void set(float value);
   }
}
