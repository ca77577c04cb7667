package com.valriria.tonsofmoney.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.valriria.tonsofmoney.core.GameManager;

/**
 * Base of every screen: each show() builds a new stage and sprite batch, and dispose() frees them,
 * since the screens dispose themselves before gm.setScreen(...) and are shown again later.
 */
public abstract class BaseScreen implements Screen {
    protected GameManager gm;
    protected Stage stage = null;
    protected SpriteBatch spriteBatch = null;

    public BaseScreen(GameManager gm) {
        this.gm = gm;
    }

    @Override
    public void show() {
        // A fresh stage and batch on every show, since the screen may have been disposed since it
        // was last shown.
        stage = new Stage();
        spriteBatch = new SpriteBatch();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        // Needs show() to have run first: both fields stay null until then.
        stage.dispose();
        spriteBatch.dispose();
    }
}
