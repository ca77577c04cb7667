/*
 * Checks what each sector type does to a player by calling the sector controller directly, without
 * dice or turns. Each test calls startGame first, which starts a game against one bot and stops
 * its turn loop. It then sets the bot's or the human's balance, influence, debt, product or shares
 * and calls visit, which places the chip on the cell and has the controller check it. Expected
 * values are worked out from the sector type's own parameters, read through parameters. The
 * human's sectors are finished by tapping dialog buttons, and assertFinished checks that the
 * sector status is back to none and that the course may go on.
 */
package com.valriria.tonsofmoney.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valriria.tonsofmoney.model.Card;
import com.valriria.tonsofmoney.model.Factory;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;
import com.valriria.tonsofmoney.screens.OnDevice;

import org.junit.Test;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The rules of the board's sectors, as the game applies them when a chip stops on a cell. */
public class SectorRulesTest extends OnDevice {
    /**
     * The only bot and the real player of the current game; startGame sets both again before each
     * test.
     */
    private Player bot;
    private Player human;

    @Test
    public void taxTakesTheShareOfTheBalanceThatItsParameterSets() throws Exception {
        startGame();
        // The tax parameter is a divisor with integer division: a divisor of 10 takes 1234 from
        // 12345 and leaves 11111.
        int divisor = parameters("tax").get(0);
        bot.setBalance(12345);
        visit(bot, cellOf("tax"));
        assertEquals(12345 - 12345 / divisor, bot.getBalance());
        assertFinished(bot);
        // from a balance of 10 on the share is due
        bot.setBalance(10);
        visit(bot, cellOf("tax"));
        assertEquals(10 - 10 / divisor, bot.getBalance());
        assertFinished(bot);
    }

    @Test
    public void premiumPaysItsRateForEachPointOfInfluence() throws Exception {
        startGame();
        // The rate is the premium type's first parameter; it is multiplied by the influence, and
        // the influence itself is not spent.
        int rate = parameters("premium").get(0);
        bot.setBalance(1000);
        bot.setInfluence(3);
        visit(bot, cellOf("premium"));
        assertEquals(1000 + 3 * rate, bot.getBalance());
        assertEquals(3, bot.getInfluence());
        // negative influence neither pays nor charges
        bot.setInfluence(-2);
        visit(bot, cellOf("premium"));
        // The balance still equals the 1000 + 3 * rate left by the first visit, so the second
        // visit changed nothing.
        assertEquals(1000 + 3 * rate, bot.getBalance());
        assertFinished(bot);
    }

    @Test
    public void courtActionLowersInfluenceByItsParameterEvenBelowZero() throws Exception {
        startGame();
        int change = parameters("courtaction").get(0);
        // The parameter must be negative, because starting from influence 0 the result equals the
        // parameter itself and so lies below zero.
        assertTrue(change < 0);
        bot.setBalance(5000);
        bot.setInfluence(0);
        visit(bot, cellOf("courtaction"));
        assertEquals(change, bot.getInfluence());
        // A court action changes influence only; the balance is untouched.
        assertEquals(5000, bot.getBalance());
        assertFinished(bot);
    }

    @Test
    public void competitorsLowerOnlyAPositiveInfluence() throws Exception {
        startGame();
        int change = parameters("competitors").get(0);
        bot.setInfluence(2);
        visit(bot, cellOf("competitors"));
        assertEquals(2 + change, bot.getInfluence());
        // From 2 the change is applied, but from 0 the influence stays at 0, so the competitors
        // never push it to or below zero.
        bot.setInfluence(0);
        visit(bot, cellOf("competitors"));
        assertEquals(0, bot.getInfluence());
        assertFinished(bot);
    }

    @Test
    public void certificateAddsItsParameterToInfluenceOnceThePlayerConfirms() throws Exception {
        startGame();
        int gain = parameters("certificate").get(0);
        human.setInfluence(0);
        visit(human, cellOf("certificate"));
        // For the real player the sector waits on a dialog, and the influence stays as it was
        // until the button is tapped.
        assertTrue(gm.getGameFieldScreen().getWindowDialog().isVisible());
        assertEquals(0, human.getInfluence());
        // The button is found by the two texts it shows, joined in this order.
        tapButtonShowing(text("textOk") + text("textImFinishing"));
        assertEquals(gain, human.getInfluence());
        assertFinished(human);
        assertFalse(gm.getGameFieldScreen().getWindowDialog().isVisible());
    }

    @Test
    public void factoriesSellSharesWithinTheBalanceAndTheFreeSharesThenPayProductPerShare() throws Exception {
        startGame();
        List<Integer> parameters = parameters("oilcompany");
        // The first parameter is the share price stored as a negative number, so negating it gives
        // the price; the second is the product that each share yields.
        int price = -parameters.get(0);
        int product = parameters.get(1);
        bot.setDifficult(3);
        bot.setProduct(0);
        factory(bot, "oilcompany").setCountOfActions(0);
        // the player holds 96 of the 100 shares: the bot gets the other 4 although it could pay for 10
        factory(human, "oilcompany").setCountOfActions(96);
        bot.setBalance(10L * price);
        visit(bot, cellOf("oilcompany"));
        assertEquals(4, factory(bot, "oilcompany").getCountOfActions());
        // Four shares bought out of a balance of 10 prices leave 6 prices, and product grows by 4
        // times the product per share.
        assertEquals(6L * price, bot.getBalance());
        assertEquals(4L * product, bot.getProduct());
        // with the shares free again, the balance buys 2 more
        factory(human, "oilcompany").setCountOfActions(0);
        // Two and a half prices buy two whole shares and leave the half price as the balance.
        bot.setBalance(2L * price + price / 2);
        visit(bot, cellOf("oilcompany"));
        assertEquals(6, factory(bot, "oilcompany").getCountOfActions());
        assertEquals(price / 2, bot.getBalance());
        // Product is paid for all 6 shares held after the purchase, so 6 * product is added to the
        // 4 * product from before.
        assertEquals(4L * product + 6L * product, bot.getProduct());
        assertFinished(bot);
    }

    @Test
    public void casinoMovesTheBalanceByExactlyTheStakeAndABrokeBotSkipsItsNextTurn() throws Exception {
        startGame();
        // below its regular stake of 1000, a bot of difficulty 3 stakes its minimum, 100
        bot.setDifficult(3);
        bot.setDebt(0);
        // Collects each outcome: 30 rounds must give both 400 and 600, which proves that the stake
        // is exactly 100 whether the bot loses or wins.
        Set<Long> balances = new HashSet<>();
        for (int round = 0; round < 30; round++) {
            bot.setBalance(500);
            visit(bot, cellOf("casino"));
            assertTrue("balance " + bot.getBalance(), bot.getBalance() == 400 || bot.getBalance() == 600);
            assertFinished(bot);
            balances.add(bot.getBalance());
        }
        assertEquals("both a loss and a win in 30 rounds", 2, balances.size());
        assertFalse(bot.isSkipCourse());
        // With a balance of 0 there is nothing to stake: the balance stays at 0 and the bot is
        // marked to skip its next turn.
        bot.setBalance(0);
        visit(bot, cellOf("casino"));
        assertEquals(0, bot.getBalance());
        assertTrue(bot.isSkipCourse());
    }

    @Test
    public void dealPaysItsProfitWhenDicePlusInfluenceReachItsAmountAndOtherwiseCostsInfluence() throws Exception {
        startGame();
        // no amount exceeds 29, so influence 30 always wins; the profit is in whole thousands
        bot.setDifficult(3);
        bot.setInfluence(30);
        bot.setBalance(0);
        visit(bot, cellOf("deal"));
        assertTrue("profit " + bot.getBalance(), bot.getBalance() > 0 && bot.getBalance() % 1000 == 0);
        // Winning the deal leaves the influence as it was.
        assertEquals(30, bot.getInfluence());
        assertFinished(bot);
        // the player agrees and throws 1 and 1 with influence -30, which never reaches the amount
        human.setInfluence(-30);
        long balance = human.getBalance();
        visit(human, cellOf("deal"));
        tapButtonShowing(text("textYes"));
        // The sum of 1 and 1 plus influence -30 gives -28, which is below any amount.
        gm.getPlayerController().throwDices(human, 2, 1, 1);
        tapButtonShowing(text("textOk") + text("textImFinishing"));
        // The failed deal adds the deal type's first parameter to influence and leaves the balance
        // as it was.
        assertEquals(-30 + parameters("deal").get(0), human.getInfluence());
        assertEquals(balance, human.getBalance());
        assertFinished(human);
    }

    @Test
    public void happeningBotLackingProductDrawsAgainAndTheRedrawnCardIsAppliedOnce() throws Exception {
        startGame();
        // The game's own happening list is replaced by two cards, each with a type code and an
        // amount, in the order that card adds them.
        List<Card> cards = gm.getContentManager().getListOfHappening();
        cards.clear();
        cards.add(card("product -5", 3, -5));
        cards.add(card("deposit +100", 4, 100));
        bot.setProduct(0);
        // Repeated 20 times so that either card can come first: the deposit must grow by exactly
        // 100 each time and the product must stay at 0.
        for (int round = 0; round < 20; round++) {
            bot.setDepozit(0);
            visit(bot, cellOf("happening"));
            assertEquals("round " + round, 100, bot.getDepozit());
            assertEquals(0, bot.getProduct());
            assertFinished(bot);
        }
    }

    @Test
    public void influenceBoughtWithoutMoneyLeavesTheSectorOpenUntilThePlayerDeclines() throws Exception {
        startGame();
        // Every influence card has a negative first parameter, a cost, so a balance of 0 cannot
        // pay for any of them.
        for (Card card : gm.getContentManager().getListOfInfluence()) assertTrue(card.getListOfParameters().get(0) < 0);
        human.setBalance(0);
        human.setInfluence(0);
        visit(human, cellOf("influence"));
        tapButtonShowing(text("textYes") + text("textImFinishing"));
        assertEquals(0, human.getBalance());
        assertEquals(0, human.getInfluence());
        // Looks up the label telling the player that there is no money.
        find(Label.class, label -> label.getText().toString().equals(text("textHaveNotMoney")));
        // The sector stays open: its status records that agree was pressed, and the course cannot
        // go on until the player declines.
        assertEquals("butAgreePressed", human.getSectorStatus().toString());
        assertFalse(human.isContinueCourse());
        tapButtonShowing(text("textNo") + text("textImFinishing"));
        assertEquals(0, human.getInfluence());
        assertFinished(human);
    }

    @Test
    public void superDealTurnsAwayAPlayerInDebtAndAFailedThrowCostsTheInfluenceOfItsParameter() throws Exception {
        startGame();
        // A debt of 500 makes the super deal turn the player away: after Ok the balance, debt,
        // influence and chip position are all unchanged.
        human.setDebt(500);
        human.setBalance(1000);
        human.setInfluence(30);
        visit(human, cellOf("superdeal"));
        tapButtonShowing(text("textOk") + text("textImFinishing"));
        assertEquals(1000, human.getBalance());
        assertEquals(500, human.getDebt());
        assertEquals(30, human.getInfluence());
        assertEquals(cellOf("superdeal"), human.getPositionOfChipOnMap());
        assertFinished(human);
        // without debt the player agrees, and 1 and 1 with influence -30 never reach the difficulty
        human.setDebt(0);
        human.setInfluence(-30);
        visit(human, cellOf("superdeal"));
        tapButtonShowing(text("textYes"));
        // 1 + 1 with influence -30 gives -28, below any difficulty, so the failure adds the super
        // deal's first parameter to influence while the balance and the chip stay where they were.
        gm.getPlayerController().throwDices(human, 2, 1, 1);
        tapButtonShowing(text("textOk") + text("textImFinishing"));
        assertEquals(-30 + parameters("superdeal").get(0), human.getInfluence());
        assertEquals(1000, human.getBalance());
        assertEquals(cellOf("superdeal"), human.getPositionOfChipOnMap());
        assertFinished(human);
    }

    @Test
    public void superDealWonPaysItsProfitSpendsAllInfluenceAndMovesTheChipToTheOuterCircle() throws Exception {
        startGame();
        // the outer circle starts with a happening: its one card only adds to the deposit
        List<Card> cards = gm.getContentManager().getListOfHappening();
        cards.clear();
        cards.add(card("deposit +100", 4, 100));
        // no difficulty exceeds 29, so a bot with influence 30 always takes the deal and wins it
        bot.setDifficult(3);
        bot.setDebt(0);
        bot.setBalance(0);
        bot.setDepozit(0);
        bot.setInfluence(30);
        visit(bot, cellOf("superdeal"));
        // A win pays a profit in whole thousands, spends all 30 influence and moves the chip to
        // cell 45, where the only happening card adds 100 to the deposit.
        assertTrue("profit " + bot.getBalance(), bot.getBalance() > 0 && bot.getBalance() % 1000 == 0);
        assertEquals(0, bot.getInfluence());
        assertEquals(45, bot.getPositionOfChipOnMap());
        assertEquals(100, bot.getDepozit());
        assertFinished(bot);
    }

    @Test
    public void tradePriceMovesByATenthOfTheProductForEachPointBetweenTheSellersAndTheBuyersNumbers() throws Exception {
        startGame();
        // the seller's number is 3 above the buyer's, then the buyer's 4 above the seller's
        for (int difference : new int[] {3, -4}) {
            // Integer arithmetic: a difference of 3 gives 1000 + 300 = 1300, and a difference of
            // -4 gives 1000 - 400 = 600.
            long price = 1000 + 1000 * difference / 10;
            bot.setProduct(1000);
            bot.setBalance(0);
            human.setBalance(5000);
            visit(bot, cellOf("trade"));
            tapButton("textOk");
            // the bot has thrown its die; its influence sets its number against the buyer's die 1
            int buyerNumber = 1 + human.getNumPlayer();
            bot.setInfluence(buyerNumber + difference - bot.getDigitDice1());
            gm.getPlayerController().throwDices(human, 1, 1, 0);
            tapButtonShowing(text("textOk") + text("textImFinishing"));
            assertEquals("difference " + difference, 5000 - price, human.getBalance());
            assertEquals(price, bot.getBalance());
            assertEquals(0, bot.getProduct());
            assertFinished(bot);
            // The buyer's sector status must be reset too, not only the seller's.
            assertEquals("none", human.getSectorStatus().toString());
        }
    }

    @Test
    public void tradeBuyerShortOfMoneyPaysThroughALoanWithTwentyPercentOnTop() throws Exception {
        startGame();
        // With no shares left to sell, the bot can only pay through a loan.
        for (Factory factory : bot.getListOfFactories()) factory.setCountOfActions(0);
        bot.setBalance(0);
        bot.setDebt(0);
        human.setBalance(0);
        human.setProduct(1000);
        // influence 20 puts the seller's number above any that the bot's die can give
        human.setInfluence(20);
        visit(human, cellOf("trade"));
        tapButton("textOk");
        gm.getPlayerController().throwDices(human, 1, 6, 0);
        long sum = human.getBalance();
        // Since the seller's number is higher, the price is above the product of 1000 and comes in
        // whole hundreds.
        assertTrue("price " + sum, sum > 1000 && sum % 100 == 0);
        // A price of 1200, for example, gives a debt of 1200 + 240 = 1440.
        assertEquals(sum + sum / 5, bot.getDebt());
        assertEquals(0, bot.getBalance());
        assertEquals(0, human.getProduct());
        tapButtonShowing(text("textOk") + text("textImFinishing"));
        assertFinished(human);
    }

    @Test
    public void aBotShortOfMoneySellsJustTheSharesThatCoverTheBill() throws Exception {
        startGame();
        int price = parameters("beautysalon").get(0);
        // A share sells for its price minus a truncated tenth, with Math.abs keeping the result
        // positive: a price of 500 gives 500 - 50 = 450.
        long share = Math.abs(price - (int) (price * 0.1));
        factory(bot, "beautysalon").setCountOfActions(2);
        bot.setBalance(0);
        bot.setDebt(0);
        // A bill of exactly one share's value sells one of the two shares and leaves the balance
        // at 0.
        gm.getPlayerController().changeBalanceOfPlayer(bot, -share);
        assertEquals(1, factory(bot, "beautysalon").getCountOfActions());
        assertEquals(0, bot.getBalance());
        // what the shares cannot cover is lent with 20% on top
        gm.getPlayerController().changeBalanceOfPlayer(bot, -share - 100);
        assertEquals(0, factory(bot, "beautysalon").getCountOfActions());
        // The last share covers all but 100, and that 100 is lent as a debt of 100 + 20.
        assertEquals(120, bot.getDebt());
        assertEquals(0, bot.getBalance());
    }

    @Test
    public void aMillionWithoutDebtWinsForThePlayerAndDefeatsThePlayerWhenABotHasIt() throws Exception {
        startGame();
        human.setBalance(1000000);
        human.setDebt(1);
        // Any debt, even 1, prevents the victory.
        assertFalse(gm.getPlayerController().checkVictory(human));
        bot.setBalance(1000000);
        bot.setDebt(0);
        assertTrue(gm.getPlayerController().checkVictory(bot));
        // When a bot reaches the million, the dialog shows the defeat info.
        assertEquals("showDefeatInfo", gm.getGameFieldScreen().getWindowDialog().getViewStatus());

        // A new game, so that the human's check starts without the bot's earlier win.
        startGame();
        human.setBalance(1000000);
        human.setDebt(0);
        assertTrue(gm.getPlayerController().checkVictory(human));
        assertEquals("showWinInfo", gm.getGameFieldScreen().getWindowDialog().getViewStatus());
    }

    /**
     * A new game against one bot, with its turn loop stopped so that only the test moves the game.
     * The player's name has a pattern's characters: it must still name the player alone.
     */
    private void startGame() throws InterruptedException {
        start();
        startNewGame("Player+");
        // the loop's timer is the last the board started; a tick under way runs to its end after the stop
        Thread loop = timerThreads().stream()
                .max(Comparator.comparingInt(thread -> Integer.parseInt(thread.getName().substring(6))))
                .orElseThrow(AssertionError::new);
        // The loop is stopped first and then joined for up to 2 seconds so that a tick already
        // running can end; the next assertion proves the thread has finished.
        gm.stopGameProcessUpdater();
        loop.join(2000);
        assertFalse(loop.isAlive());
        // The human is the player at the real player's index; the bot is the player of type bot,
        // and if there were several it would be the last one.
        human = gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer());
        for (Player player : gm.getListOfPlayersInGame()) {
            if (player.getTypeOfPlayer().equals("bot")) bot = player;
            // Dice values, throw status and skip flags are cleared so that no earlier throw or
            // skipped turn changes how a visit turns out.
            player.setStatusThrowDices("none");
            player.setDigitDice1(0);
            player.setDigitDice2(0);
            player.setSkipCourse(false);
        }
    }

    /** Puts the chip on the cell (1-based) and has the game check the cell, as the end of a move does. */
    private void visit(Player player, int cell) {
        player.setPositionOfChipOnMap(cell);
        // The last position is set to the same cell as the current one.
        player.setLastNumPositionOfChipOnMap(cell);
        player.setContinueCourse(false);
        // Course false and status execute stand for a move that has just ended; assertFinished
        // expects them back as true and none.
        player.setSectorStatus("execute");
        gm.getSectorController().checkSector(player, 0, "");
    }

    private void assertFinished(Player player) {
        assertEquals("none", player.getSectorStatus().toString());
        assertTrue(player.isContinueCourse());
    }

    /** The first cell (1-based, as chip positions count) of the sector type. */
    private int cellOf(String type) {
        List<Sector> sectors = gm.getContentManager().getListOfSectors();
        for (int i = 0; i < sectors.size(); i++) {
            // Returns i + 1 because positions count from 1: a first match at index 5 gives cell 6.
            if (sectors.get(i).getTypeOfSector().getName().equals(type)) return i + 1;
        }
        throw new AssertionError("no " + type + " on the board");
    }

    private List<Integer> parameters(String type) {
        // Subtracts 1 again to index the list; the parameters belong to the type, so any cell of
        // that type gives the same list.
        return gm.getContentManager().getListOfSectors().get(cellOf(type) - 1).getTypeOfSector().getListOfParameters();
    }

    /**
     * Finds a player's factory by its name, failing the test if the player has none.
     */
    private Factory factory(Player player, String name) {
        for (Factory factory : player.getListOfFactories()) {
            if (factory.getNameOfFactory().equals(name)) return factory;
        }
        throw new AssertionError("no factory " + name);
    }

    /**
     * Builds a card whose parameters are the type and then the amount, the order that the
     * happening tests depend on.
     */
    private Card card(String text, int type, int amount) {
        Card card = new Card();
        card.setText(text);
        card.getListOfParameters().add(type);
        card.getListOfParameters().add(amount);
        return card;
    }
}
